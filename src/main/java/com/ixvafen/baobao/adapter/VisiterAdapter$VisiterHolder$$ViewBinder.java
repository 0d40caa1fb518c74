/*
 * Fills and clears the view fields of a VisiterAdapter.VisiterHolder. bind looks up seven ids in
 * the source view and stores each view in the matching holder field, and unbind sets the same
 * seven fields back to null.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class VisiterAdapter$VisiterHolder$$ViewBinder<T extends VisiterAdapter.VisiterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an id the layout lacks leaves its field null instead of
    // throwing. castView only fails when a view has the wrong type, and the quoted string names
    // the field in that error.
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.iv_sex, null);
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_vip, null);
    target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    // Once unbind runs, every view field reads null, and the holder no longer refers to the row's
    // views.
    target.iv_head = null;
    target.iv_sex = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_vip = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
