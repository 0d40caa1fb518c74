/*
 * Binds the request row holder's avatar, its name, and the views tv_no, tv_agree and tv_over by
 * id, and nulls them on unbind. Each lookup is optional, so a layout that is missing an id leaves
 * that field null instead of failing.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class RequestAdapter$RequestHolder$$ViewBinder<T extends RequestAdapter.RequestHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_no, null);
    target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
    view = finder.findOptionalView(source, R.id.tv_agree, null);
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
    view = finder.findOptionalView(source, R.id.tv_over, null);
    target.tv_over = finder.castView(view, R.id.tv_over, "field 'tv_over'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's hold on the row's views until the next bind fills
    // them again.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_no = null;
    target.tv_agree = null;
    target.tv_over = null;
  }
}
