/*
 * Wires the five TextViews of an AddBangAdapter row holder to the views in its row. bind looks up
 * each id in the source row and stores the view in the matching holder field. unbind clears the
 * same fields so the holder no longer holds the row's views.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class AddBangAdapter$AddBangHolder$$ViewBinder<T extends com.ixvafen.baobao.adapter.AddBangAdapter.AddBangHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findOptionalView does not fail when an id is missing, so a layout without one of these ids
    // leaves that field null.
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_tel, null);
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findOptionalView(source, R.id.tv_del, null);
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_tel = null;
    target.tv_del = null;
  }
}
