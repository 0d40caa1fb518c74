/*
 * Binds SettingActivity to its layout. The tv_bind label is looked up and stored on the activity.
 * Five row views get debounced click listeners that all forward to the single button method, which
 * tells them apart by view id. Every lookup is required, so the layout must contain all six ids.
 * unbind clears only tv_bind, because the row views are never stored on the activity.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_bind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind, "field 'tv_bind'"), R.id.tv_bind, "field 'tv_bind'");
    View view;
    // Each listener passes along the clicked view. Any new row wired here needs a matching case in
    // SettingActivity.button, or its click will be ignored.
    view = (View) finder.findRequiredView(source, R.id.ll_bind, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_about, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_change, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_message, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_exit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.button(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_bind = null;
  }
}
