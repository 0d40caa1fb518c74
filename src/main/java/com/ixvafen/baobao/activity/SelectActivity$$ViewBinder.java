/*
 * Connects SelectActivity to its layout. bind looks up tv_sure, stores it on the target and sends
 * its clicks to message. unbind clears the field again.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SelectActivity$$ViewBinder<T extends SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, so the bound layout must contain tv_sure.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    // The debouncing listener ignores rapid repeated taps, so a double tap does not run message
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_sure = null;
  }
}
