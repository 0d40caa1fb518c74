/*
 * Connects SearchFriendActivity to its layout. bind finds five views by id in source, casts them
 * and stores them on the target's fields, and wires tv_cancel and tv_clean to target.message
 * through debouncing click listeners. unbind sets the same five fields back to null.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SearchFriendActivity$$ViewBinder<T extends SearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in source, or findRequiredView fails with a message naming the
    // quoted field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'message'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.message(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.recycle_view_history, "field 'recycle_view_history'");
    target.recycle_view_history = finder.castView(view, R.id.recycle_view_history, "field 'recycle_view_history'");
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'message'");
    target.tv_clean = finder.castView(view, R.id.tv_clean, "field 'tv_clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.message(clickedView);
      }
    });
  }
  
  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.tv_cancel = null;
    target.ll_history = null;
    target.recycle_view_history = null;
    target.tv_clean = null;
  }
}
