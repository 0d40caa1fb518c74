/*
 * Wires the password-reset screen's layout views into the activity's fields and routes its two
 * clickable views to one handler. bind looks up each required view by id and casts it to the
 * field's type. It then attaches debouncing click listeners to tv_code and tv_submit, and both
 * listeners call target.button(view), which tells the two apart by view id. unbind clears the five
 * view fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class ForgotActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.ForgotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // tv_code is both a bound field and a click target, so the same View found here also receives
    // the listener below.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_passwords, "field 'et_passwords'");
    target.et_passwords = finder.castView(view, R.id.et_passwords, "field 'et_passwords'");
    // tv_submit is bound only for its click, so no field is set.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay on the views.
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.et_passwords = null;
  }
}
