/*
 * Binds MapActivity's views after its layout exists. Each required view is looked up by resource
 * id, cast to its field's type and stored on the target. Several views also get a debounced click
 * listener that forwards to target.button or target.tab. unbind clears the stored fields, so bind
 * must run before any of those fields are read.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the hierarchy under source. The quoted
   * description goes into that error message, so every id used below must exist in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.iv_area, "field 'iv_area'");
    target.iv_area = finder.castView(view, R.id.iv_area, "field 'iv_area'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'iv_price'");
    target.iv_price = finder.castView(view, R.id.iv_price, "field 'iv_price'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    // ll_type is both stored and wired to button(). The listener is attached through the local
    // view variable, so it must be set before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'button'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so fast double taps reach button() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'");
    target.iv_type = finder.castView(view, R.id.iv_type, "field 'iv_type'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'iv_other'");
    target.iv_other = finder.castView(view, R.id.iv_other, "field 'iv_other'");
    // tv_new, tv_old and tv_zu all route to the same tab() method, which receives the clicked view
    // and can tell them apart by its id.
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'tab'");
    target.tv_new = finder.castView(view, R.id.tv_new, "field 'tv_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_old, "field 'tv_old' and method 'tab'");
    target.tv_old = finder.castView(view, R.id.tv_old, "field 'tv_old'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zu, "field 'tv_zu' and method 'tab'");
    target.tv_zu = finder.castView(view, R.id.tv_zu, "field 'tv_zu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    // iv_back, ll_area, ll_price and ll_other only get listeners and are not stored on fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_area, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields assigned in bind. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_area = null;
    target.iv_area = null;
    target.tv_price = null;
    target.iv_price = null;
    target.tv_type = null;
    target.ll_type = null;
    target.iv_type = null;
    target.tv_other = null;
    target.iv_other = null;
    target.tv_new = null;
    target.tv_old = null;
    target.tv_zu = null;
  }
}
