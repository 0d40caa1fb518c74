/*
 * Binds the feedback screen's views from an inflated layout: the title and content EditTexts are
 * stored on the activity, and debounced clicks on the submit view go to its message method.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class OpintionActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.OpintionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the id is absent, so the layout must define et_title,
    // et_content and tv_submit.
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Only the two stored fields are cleared here; the submit view is not stored, so its listener is
   * not touched.
   */
  @Override
  public void unbind(T target) {
    target.et_title = null;
    target.et_content = null;
  }
}
