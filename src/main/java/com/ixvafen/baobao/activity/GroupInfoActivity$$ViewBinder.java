/*
 * Connects the views of GroupInfoActivity's layout to its fields and routes their clicks into one
 * handler. bind looks each id up in source, casts the view to its field's type and stores it on
 * target, then wraps click handling in a DebouncingOnClickListener that calls target.message with
 * the clicked view. Fourteen ids get that listener; five of them get no field and only forward
 * clicks, and eight fields get no listener. unbind nulls all seventeen fields again, so it must
 * follow a bind on the same target.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

/**
 * T only has to be GroupInfoActivity or a subclass, since bind writes that class's package-visible
 * fields and calls its message method.
 */
public class GroupInfoActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.GroupInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its error when the id is absent, and
    // castView checks that the view fits the field's declared type, a RecyclerView here.
    target.recycle_view = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'"), R.id.recycle_view, "field 'recycle_view'");
    target.recycle_view_vip = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_vip, "field 'recycle_view_vip'"), R.id.recycle_view_vip, "field 'recycle_view_vip'");
    // The shared local view is reused for each id that needs both a field and a listener, so the
    // lookup happens once and the same view object gets the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'message'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap on tv_all starts the member list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_group_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'"), R.id.tv_group_name, "field 'tv_group_name'");
    target.tv_group_message = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_message, "field 'tv_group_message'"), R.id.tv_group_message, "field 'tv_group_message'");
    target.tv_group_notice = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_notice, "field 'tv_group_notice'"), R.id.tv_group_notice, "field 'tv_group_notice'");
    view = (View) finder.findRequiredView(source, R.id.iv_darao, "field 'iv_darao' and method 'message'");
    target.iv_darao = finder.castView(view, R.id.iv_darao, "field 'iv_darao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_group_logo, "field 'tv_group_logo' and method 'message'");
    target.tv_group_logo = finder.castView(view, R.id.tv_group_logo, "field 'tv_group_logo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_group_erweima, "field 'tv_group_erweima' and method 'message'");
    target.tv_group_erweima = finder.castView(view, R.id.tv_group_erweima, "field 'tv_group_erweima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'message'");
    target.ll_clean = finder.castView(view, R.id.ll_clean, "field 'll_clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_fang, "field 'll_fang' and method 'message'");
    target.ll_fang = finder.castView(view, R.id.ll_fang, "field 'll_fang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_fang is only a display field; taps on the row around it reach message through ll_fang's
    // listener above.
    target.tv_fang = finder.castView((View) finder.findRequiredView(source, R.id.tv_fang, "field 'tv_fang'"), R.id.tv_fang, "field 'tv_fang'");
    view = (View) finder.findRequiredView(source, R.id.ll_jin, "field 'll_jin' and method 'message'");
    target.ll_jin = finder.castView(view, R.id.ll_jin, "field 'll_jin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_exit holds the exit label text, while the exit click itself is bound to ll_exit further
    // down.
    target.tv_exit = finder.castView((View) finder.findRequiredView(source, R.id.tv_exit, "field 'tv_exit'"), R.id.tv_exit, "field 'tv_exit'");
    target.tv_member = finder.castView((View) finder.findRequiredView(source, R.id.tv_member, "field 'tv_member'"), R.id.tv_member, "field 'tv_member'");
    view = (View) finder.findRequiredView(source, R.id.ll_zhuanrang, "field 'll_zhuanrang' and method 'message'");
    target.ll_zhuanrang = finder.castView(view, R.id.ll_zhuanrang, "field 'll_zhuanrang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_group_message, "field 'll_group_message' and method 'message'");
    target.ll_group_message = finder.castView(view, R.id.ll_group_message, "field 'll_group_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // From here on, the ids get a listener but no field, because the activity keeps no reference
    // to these views and only reacts to their clicks.
    view = (View) finder.findRequiredView(source, R.id.ll_group_setting, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // iv_col is bound for clicks only; message sends it to the removal screen, and the activity
    // reaches the view through its own iv_col reference rather than a field set here.
    view = (View) finder.findRequiredView(source, R.id.iv_col, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_group_name, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_group_notice, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_exit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycle_view = null;
    target.recycle_view_vip = null;
    target.tv_all = null;
    target.tv_group_name = null;
    target.tv_group_message = null;
    target.tv_group_notice = null;
    target.iv_darao = null;
    target.tv_group_logo = null;
    target.tv_group_erweima = null;
    target.ll_clean = null;
    target.ll_fang = null;
    target.tv_fang = null;
    target.ll_jin = null;
    target.tv_exit = null;
    target.tv_member = null;
    target.ll_zhuanrang = null;
    target.ll_group_message = null;
  }
}
