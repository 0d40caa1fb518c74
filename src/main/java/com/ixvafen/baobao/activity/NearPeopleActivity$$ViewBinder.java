/*
 * Connects NearPeopleActivity's iv_col view to its button method through a debouncing click
 * listener. No fields are bound, so unbind has nothing to clear.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class NearPeopleActivity$$ViewBinder<T extends NearPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.iv_col, "method 'button'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.button(view);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
