/*
 * Binds the picture row holder's two image views from the layout by id and clears them again on
 * unbind. The delete icon is required, so binding fails if it is missing, while the picture view
 * is optional and can stay null.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class PictureAdapter$PictureHolder$$ViewBinder<T extends PictureAdapter.PictureHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.video_del, "field 'video_del'");
    target.video_del = finder.castView(view, R.id.video_del, "field 'video_del'");
  }

  @Override
  public void unbind(T target) {
    target.iv_img = null;
    target.video_del = null;
  }
}
