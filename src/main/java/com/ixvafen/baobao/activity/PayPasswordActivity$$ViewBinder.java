/*
 * Binds the pay-password screen's views. Five views are stored on the activity: phone, code,
 * send-code button and both password fields. Clicks on the send-code button and on the submit view
 * are debounced and sent to the activity's message method, which tells them apart by view id.
 * Every lookup is required, so a layout without one of these ids fails at bind time.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class PayPasswordActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.PayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // tv_code is both stored and clickable, because the activity's countdown writes the remaining
    // seconds into it.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_passwords, "field 'et_passwords'");
    target.et_passwords = finder.castView(view, R.id.et_passwords, "field 'et_passwords'");
    // The submit view is not stored; only its click is wired.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * The countdown timer checks tv_code for null, because this clears it while a countdown may
   * still be ticking.
   */
  @Override
  public void unbind(T target) {
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.et_passwords = null;
  }
}
