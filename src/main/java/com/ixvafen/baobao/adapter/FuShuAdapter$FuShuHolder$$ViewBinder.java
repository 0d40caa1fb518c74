/*
 * Looks up a FuShuHolder's text and image views by id in its item layout and stores them in the
 * holder's fields, and unbind clears those fields again, so bind must run before the holder reads
 * them.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FuShuAdapter$FuShuHolder$$ViewBinder<T extends FuShuAdapter.FuShuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView gives null instead of failing when the layout lacks this id, so tv_content
    // may end up null.
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.iv_select = null;
  }
}
