/*
 * Butter Knife binder for WebUrlActivity: bind finds the wv_recharge view in the source and stores
 * it in the activity's field, and unbind clears that field.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.baobao.R;

public class WebUrlActivity$$ViewBinder<T extends WebUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
  }

  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
  }
}
