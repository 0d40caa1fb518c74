/*
 * Binds AddActivity's views with ButterKnife: bind looks up each view by id in source, casts it
 * into the matching field of target, and routes clicks on tv_address and tv_edit to target.button,
 * which tells them apart by view id. unbind clears the six fields so the activity no longer holds
 * the views.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class AddActivity$$ViewBinder<T extends AddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every view
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'button'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls button once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // tv_edit is bound only for its click and has no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_address = null;
    target.et_tel = null;
    target.et_content = null;
    target.tv_num = null;
    target.tv_text = null;
    target.tv_money = null;
  }
}
