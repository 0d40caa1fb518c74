/*
 * Looks up a service row's title, description and image views by id and stores them in the
 * holder's fields, and unbind clears all three.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FuWuTwoAdapter$FuWuHolder$$ViewBinder<T extends FuWuTwoAdapter.FuWuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so a layout that lacks one of these ids leaves the matching field
    // null, and no exception is raised.
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.iv_image = null;
  }
}
