/*
 * Attaches a debouncing click listener on tv_edit that calls target.message(view). No view is kept
 * in a field.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class GroupRedPackageActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.GroupRedPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  /**
   * Empty because bind stores no view references to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
