/*
 * Binds the comment row holder's avatar, name, time, content and nested reply list by id, and
 * nulls them again on unbind. All five lookups are optional, so a missing id leaves its field null
 * rather than failing.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class QuanZiDegitalAdapter$QuanZiDegitalHolder$$ViewBinder<T extends QuanZiDegitalAdapter.QuanZiDegitalHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // recycle_view is cast to RecyclerView; the adapter gives it a layout manager and an adapter
    // on every bind.
    view = finder.findOptionalView(source, R.id.recycle_view, null);
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
  }

  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.recycle_view = null;
  }
}
