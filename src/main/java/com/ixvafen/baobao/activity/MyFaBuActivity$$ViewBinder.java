/*
 * Binds MyFaBuActivity's views. Eight views are stored on fields, and seven clickable views
 * forward to target.button, which handles all of them by switching on the view id. unbind clears
 * the eight fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class MyFaBuActivity$$ViewBinder<T extends MyFaBuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the hierarchy under source must contain all ten ids here. A
   * missing one throws, and the quoted text names it in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_shuaxin is both a field and a click source. The listener uses the same view variable, so
    // it is attached before the next findRequiredView overwrites view.
    view = finder.findRequiredView(source, R.id.iv_shuaxin, "field 'iv_shuaxin' and method 'button'");
    target.iv_shuaxin = finder.castView(view, R.id.iv_shuaxin, "field 'iv_shuaxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.ll_shezhi, "field 'll_shezhi'");
    target.ll_shezhi = finder.castView(view, R.id.ll_shezhi, "field 'll_shezhi'");
    view = finder.findRequiredView(source, R.id.iv_all_select, "field 'iv_all_select'");
    target.iv_all_select = finder.castView(view, R.id.iv_all_select, "field 'iv_all_select'");
    // tv_up, tv_down, tv_del and tv_refresh are stored so the activity can show or hide them, and
    // their clicks also go to button().
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'button'");
    target.tv_up = finder.castView(view, R.id.tv_up, "field 'tv_up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'button'");
    target.tv_down = finder.castView(view, R.id.tv_down, "field 'tv_down'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'button'");
    target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'button'");
    target.tv_refresh = finder.castView(view, R.id.tv_refresh, "field 'tv_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    // iv_col and ll_all_select are only looked up to attach listeners; neither is assigned to a
    // field here.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_select, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Nulls the eight fields set in bind, and the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_shuaxin = null;
    target.ll_setting = null;
    target.ll_shezhi = null;
    target.iv_all_select = null;
    target.tv_up = null;
    target.tv_down = null;
    target.tv_del = null;
    target.tv_refresh = null;
  }
}
