/*
 * Connects SearchActivity to its layout. bind looks up ten views by id in source, casts each one
 * to its field's type and stores it on the target. For tv_cancel, tv_seller, tv_buy, tv_rent,
 * tv_need and tv_clean it also attaches a click listener that forwards the clicked view to
 * target.button. unbind clears the same ten fields, so the activity no longer holds the views.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is set on the view just found, before
    // the variable moves on to the next id.
    View view;
    // findRequiredView fails with an error that carries the quoted description if the id is absent
    // from source, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'button'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass, so a quick double tap reaches button only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'tv_seller' and method 'button'");
    target.tv_seller = finder.castView(view, R.id.tv_seller, "field 'tv_seller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'button'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tv_rent' and method 'button'");
    target.tv_rent = finder.castView(view, R.id.tv_rent, "field 'tv_rent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need, "field 'tv_need' and method 'button'");
    target.tv_need = finder.castView(view, R.id.tv_need, "field 'tv_need'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view_lishi, "field 'recycle_view_lishi'");
    target.recycle_view_lishi = finder.castView(view, R.id.recycle_view_lishi, "field 'recycle_view_lishi'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'");
    target.swipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'");
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'button'");
    target.tv_clean = finder.castView(view, R.id.tv_clean, "field 'tv_clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.button(clickedView);
      }
    });
  }
  
  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.tv_cancel = null;
    target.ll_history = null;
    target.tv_seller = null;
    target.tv_buy = null;
    target.tv_rent = null;
    target.tv_need = null;
    target.recycle_view_lishi = null;
    target.swipe_refresh_widget = null;
    target.tv_clean = null;
  }
}
