/*
 * Binds the name and type label views of a history row into its holder by resource id. Both
 * lookups are optional, so a missing view leaves its field null. unbind clears both fields again.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class HistoryAdapter$HistoryHolder$$ViewBinder<T extends HistoryAdapter.HistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  /**
   * Nulls the two view fields so the holder no longer keeps them.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_type = null;
  }
}
