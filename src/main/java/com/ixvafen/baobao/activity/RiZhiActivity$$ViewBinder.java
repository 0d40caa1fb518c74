/*
 * Wires RiZhiActivity's delete bar views into its fields and sends clicks on tv_del, iv_col and
 * ll_all_select to the activity's button method. That method tells them apart by view id. unbind
 * clears the four fields that bind assigned.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class RiZhiActivity$$ViewBinder<T extends RiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'button'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.iv_all_select = finder.castView(finder.findRequiredView(source, R.id.iv_all_select, "field 'iv_all_select'"), R.id.iv_all_select, "field 'iv_all_select'");
    target.ll_setting = finder.castView(finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'"), R.id.ll_setting, "field 'll_setting'");
    // view_line is kept as a plain View because only its visibility is changed.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // iv_col and ll_all_select get only a click handler, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_select, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.tv_del = null;
    target.iv_all_select = null;
    target.ll_setting = null;
    target.view_line = null;
  }
}
