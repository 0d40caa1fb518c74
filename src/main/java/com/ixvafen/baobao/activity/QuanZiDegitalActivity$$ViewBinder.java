/*
 * Binds the send bar's three views (ll_send, et_text, tv_send) onto a QuanZiDegitalActivity and
 * clears them again. bind has to run before the activity reads those fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class QuanZiDegitalActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.QuanZiDegitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the layout lacks the id, so a missing view fails at bind time
    // instead of surfacing later as a null field.
    target.ll_send = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_send, "field 'll_send'"), R.id.ll_send, "field 'll_send'");
    target.et_text = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_text, "field 'et_text'"), R.id.et_text, "field 'et_text'");
    target.tv_send = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'"), R.id.tv_send, "field 'tv_send'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the bound views.
    target.ll_send = null;
    target.et_text = null;
    target.tv_send = null;
  }
}
