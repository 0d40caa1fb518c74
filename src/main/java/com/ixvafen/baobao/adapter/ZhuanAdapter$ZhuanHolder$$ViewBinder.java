/*
 * Finds the selection marker, head image and name text in an item view by id and assigns them to
 * the holder's fields, then sets all three fields back to null on unbind so the holder stops
 * referencing those views.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class ZhuanAdapter$ZhuanHolder$$ViewBinder<T extends ZhuanAdapter.ZhuanHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
