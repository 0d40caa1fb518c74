/*
 * Copies a MyFollowHolder's avatar, name and cancel views out of the row layout by id, and unbind
 * clears them again.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class MyFollowAdapter$MyFollowHolder$$ViewBinder<T extends MyFollowAdapter.MyFollowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_cancle, null);
    target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
  }

  /**
   * Must null the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_cancle = null;
  }
}
