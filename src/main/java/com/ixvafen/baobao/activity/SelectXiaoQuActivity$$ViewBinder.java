/*
 * Connects SelectXiaoQuActivity to its layout. bind stores et_content and tv_sure on the target
 * and routes tv_sure clicks through a debouncing listener to message. unbind sets both fields back
 * to null. Both views are required.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class SelectXiaoQuActivity$$ViewBinder<T extends SelectXiaoQuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // view is reused here, so the listener below goes on tv_sure, not on et_content.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_content = null;
    target.tv_sure = null;
  }
}
