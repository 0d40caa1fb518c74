/*
 * Binds AddBangActivity's tv_text field by view id with ButterKnife in bind, and clears it in
 * unbind so the activity drops the view reference.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class AddBangActivity$$ViewBinder<T extends AddBangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
  }

  @Override
  public void unbind(T target) {
    target.tv_text = null;
  }
}
