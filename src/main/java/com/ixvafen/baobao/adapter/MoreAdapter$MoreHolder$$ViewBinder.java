/*
 * Copies the six row views of a MoreHolder out of its item layout by id into the holder's fields,
 * and unbind clears those fields again. MoreHolder's constructor triggers bind through
 * ButterKnife.bind, so the fields are set before any adapter binding uses them.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class MoreAdapter$MoreHolder$$ViewBinder<T extends MoreAdapter.MoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an id missing from the layout leaves its field null instead of
    // failing. castView converts the view to the field's declared type and uses the quoted field
    // name in its error message.
    view = finder.findOptionalView(source, R.id.iv_comment_head, null);
    target.iv_comment_head = finder.castView(view, R.id.iv_comment_head, "field 'iv_comment_head'");
    view = finder.findOptionalView(source, R.id.tv_comment_name, null);
    target.tv_comment_name = finder.castView(view, R.id.tv_comment_name, "field 'tv_comment_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_huifu, null);
    target.tv_huifu = finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");
    view = finder.findOptionalView(source, R.id.recycle_view_pic, null);
    target.recycle_view_pic = finder.castView(view, R.id.recycle_view_pic, "field 'recycle_view_pic'");
  }

  /**
   * Clears every field that bind set, so the field list here must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.iv_comment_head = null;
    target.tv_comment_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_huifu = null;
    target.recycle_view_pic = null;
  }
}
