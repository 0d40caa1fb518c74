/*
 * Binds the holder's head image by finding R.id.iv_head in the item view and casting it, then sets
 * that field back to null on unbind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class ZanAdapter$ZanHolder$$ViewBinder<T extends ZanAdapter.ZanHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
  }

  @Override
  public void unbind(T target) {
    target.iv_head = null;
  }
}
