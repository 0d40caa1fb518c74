/*
 * Binds the name, address and selection mark of a location row into its holder by resource id. All
 * three lookups are optional, so a layout without one of them leaves that field null. unbind sets
 * all three back to null.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class LocationAdapter$LocationHolder$$ViewBinder<T extends LocationAdapter.LocationHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The selection mark is stored as iv_select, and its visibility is switched while binding.
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
  }

  /**
   * Clearing the fields stops the holder from keeping the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_address = null;
    target.iv_select = null;
  }
}
