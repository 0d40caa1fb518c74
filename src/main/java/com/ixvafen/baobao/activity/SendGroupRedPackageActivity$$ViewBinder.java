/*
 * Copies five views from the layout into the activity's fields and sends taps on the send button
 * to the activity's message method. bind must run before the activity reads those fields.
 * findRequiredView throws when an id is missing from the layout, and the error names the quoted
 * field or method.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SendGroupRedPackageActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.SendGroupRedPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_money = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'et_money'"), R.id.et_money, "field 'et_money'");
    target.et_number = finder.castView((View) finder.findRequiredView(source, R.id.et_number, "field 'et_number'"), R.id.et_number, "field 'et_number'");
    target.et_liuyan = finder.castView((View) finder.findRequiredView(source, R.id.et_liuyan, "field 'et_liuyan'"), R.id.et_liuyan, "field 'et_liuyan'");
    target.tv_member = finder.castView((View) finder.findRequiredView(source, R.id.tv_member, "field 'tv_member'"), R.id.tv_member, "field 'tv_member'");
    target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_send, "method 'message'");
    // A debouncing listener ignores repeated taps in quick succession, so one double tap cannot
    // run message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener stays on the send view.
    target.et_money = null;
    target.et_number = null;
    target.et_liuyan = null;
    target.tv_member = null;
    target.tv_money = null;
  }
}
