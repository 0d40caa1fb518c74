/*
 * Looks up the six views of a red-packet claim row (name, amount, time, count, avatar and the
 * best-claim block) by id and stores them in the holder's fields. unbind sets every one of them
 * back to null.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class GroupRedPackageAdapter$GroupRedPackageHolder$$ViewBinder<T extends GroupRedPackageAdapter.GroupRedPackageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is optional: an id missing from the layout leaves that field null instead of
    // raising an error.
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_money, null);
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // ll_zuijia is the container whose visibility the adapter toggles from bean.best.
    view = finder.findOptionalView(source, R.id.ll_zuijia, null);
    target.ll_zuijia = finder.castView(view, R.id.ll_zuijia, "field 'll_zuijia'");
  }

  /**
   * Clearing the fields means the holder no longer refers to the views once it has been unbound.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_money = null;
    target.tv_time = null;
    target.tv_num = null;
    target.iv_head = null;
    target.ll_zuijia = null;
  }
}
