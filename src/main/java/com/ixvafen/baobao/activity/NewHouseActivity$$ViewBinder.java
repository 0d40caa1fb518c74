/*
 * Binds NewHouseActivity's views by id. Each field gets the view found under its id, cast to the
 * field's type, and four containers get click listeners. findRequiredView throws, naming the
 * field, when an id is absent, so every listed id must exist in the layout. ll_type is both a
 * field and a click target, while ll_area, ll_price and ll_other are click-only; all four call
 * button, which must tell them apart by view id.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class NewHouseActivity$$ViewBinder<T extends NewHouseActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'button'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    // The listener goes onto the view just assigned to ll_type, before the view variable is reused
    // for the next lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener ignores taps that arrive before its re-enable step runs, so
        // rapid repeat taps on a container do not call button several times.
        @Override public void doClick(View view) {
          target.button(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'");
    target.iv_type = finder.castView(view, R.id.iv_type, "field 'iv_type'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'iv_other'");
    target.iv_other = finder.castView(view, R.id.iv_other, "field 'iv_other'");
    ((View) finder.findRequiredView(source, R.id.ll_area, "method 'button'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.button(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.ll_price, "method 'button'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.button(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.ll_other, "method 'button'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.button(view);
        }
      });
  }

  /**
   * Clears the nine bound fields. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_area = null;
    target.iv_area = null;
    target.tv_price = null;
    target.iv_price = null;
    target.ll_type = null;
    target.tv_type = null;
    target.iv_type = null;
    target.tv_other = null;
    target.iv_other = null;
  }
}
