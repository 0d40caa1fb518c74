/*
 * Binds the chat settings screen's views: six views are stored on the activity, and four of them
 * (the do-not-disturb switch, the pin switch, the avatar and the clear-history row) also send
 * debounced clicks to the activity's button method. All lookups are required, so the layout must
 * contain every id.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class OtherSettingActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.OtherSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both stored and given a listener, so its field and its click both rely on
    // this one lookup.
    view = finder.findRequiredView(source, R.id.iv_darao, "field 'iv_darao' and method 'button'");
    target.iv_darao = finder.castView(view, R.id.iv_darao, "field 'iv_darao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'button'");
    target.iv_top = finder.castView(view, R.id.iv_top, "field 'iv_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // ll_jilu and tv_name are only stored; taps on them do not reach button.
    view = finder.findRequiredView(source, R.id.ll_jilu, "field 'll_jilu'");
    target.ll_jilu = finder.castView(view, R.id.ll_jilu, "field 'll_jilu'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // ll_clean gets a click listener, and button uses it to clear the chat history.
    view = finder.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'button'");
    target.ll_clean = finder.castView(view, R.id.ll_clean, "field 'll_clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Each of the six stored fields is nulled, so activity code that runs after unbind must not
   * touch them.
   */
  @Override
  public void unbind(T target) {
    target.iv_darao = null;
    target.iv_top = null;
    target.ll_jilu = null;
    target.iv_head = null;
    target.tv_name = null;
    target.ll_clean = null;
  }
}
