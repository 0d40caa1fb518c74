/*
 * Binds the activity's four view fields through ButterKnife: bind finds each required view by id
 * in the given source and casts it to the field's type, and unbind sets the same four fields back
 * to null. The activity must not touch these fields before bind has run.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FaBuRiZhiActivity$$ViewBinder<T extends FaBuRiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // layout, so a missing view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_context, "field 'et_context'");
    target.et_context = finder.castView(view, R.id.et_context, "field 'et_context'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
  }

  @Override
  public void unbind(T target) {
    target.et_context = null;
    target.recycle_view = null;
    target.tv_location = null;
    target.ll_location = null;
  }
}
