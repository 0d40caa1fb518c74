/*
 * Looks up the comment panel, input box and send label by id and assigns them to
 * CommentMyFragment's package-visible fields. Unbind nulls the same three fields after the parent
 * has cleared its own.
 */
package com.ixvafen.baobao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.RecycleViewFragment$$ViewBinder;

public class CommentMyFragment$$ViewBinder<T extends CommentMyFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited list views are bound before these three.
    // ButterKnife's findRequiredView throws with the quoted field description when the layout
    // lacks an id.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ll_comment = null;
    target.et_content = null;
    target.tv_send = null;
  }
}
