/*
 * Wires QuanZiFragment's two tab labels. Each required view is looked up in the source, cast into
 * its field, and given a debounced click listener that forwards to tab. unbind clears only the
 * field references; the click listeners stay attached to the views.
 */
package com.ixvafen.baobao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class QuanZiFragment$$ViewBinder<T extends QuanZiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so both
    // tab views must exist.
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'tab'");
    target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tv_quality' and method 'tab'");
    target.tv_quality = finder.castView(view, R.id.tv_quality, "field 'tv_quality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_follow = null;
    target.tv_quality = null;
  }
}
