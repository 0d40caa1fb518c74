/*
 * Looks up the category title and the nested list view of a FuWuHolder by id and stores them in
 * its fields, and unbind sets both back to null.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FuWuAdapter$FuWuHolder$$ViewBinder<T extends FuWuAdapter.FuWuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_class, null);
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    // If the layout has no recycle_view_fuwu, the field stays null, and the adapter's bind step
    // would then fail when it sets a layout manager on it.
    view = finder.findOptionalView(source, R.id.recycle_view_fuwu, null);
    target.recycle_view_fuwu = finder.castView(view, R.id.recycle_view_fuwu, "field 'recycle_view_fuwu'");
  }

  @Override public void unbind(T target) {
    target.tv_class = null;
    target.recycle_view_fuwu = null;
  }
}
