/*
 * Binds six RegisterActivity fields to views in the inflated layout and sends clicks from four
 * views to the activity's single message method. Those four are the code button, the agree icon,
 * the register button and the agreement text. The register button and agreement text get only a
 * listener, with no field. unbind clears the six fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Holds each clickable view, so the stored field and its listener refer to the same instance.
    View view;
    target.et_tel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"),
        R.id.et_tel, "field 'et_tel'");
    target.et_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"),
        R.id.et_code, "field 'et_code'");
    view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = (TextView) finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // message tells the four clickable views apart by id, so every listener forwards the same
        // way.
        target.message(p0);
      }
    });
    target.et_password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password,
        "field 'et_password'"), R.id.et_password, "field 'et_password'");
    target.tv_notice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice,
        "field 'tv_notice'"), R.id.tv_notice, "field 'tv_notice'");
    view = (View) finder.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'message'");
    target.iv_agree = (ImageView) finder.castView(view, R.id.iv_agree, "field 'iv_agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // No field is kept for this view because the activity only needs its click.
    view = (View) finder.findRequiredView(source, R.id.tv_register, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_xieyi, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached after unbind, but every field they could reach through the activity
    // is now null.
    target.et_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_password = null;
    target.tv_notice = null;
    target.iv_agree = null;
  }
}
