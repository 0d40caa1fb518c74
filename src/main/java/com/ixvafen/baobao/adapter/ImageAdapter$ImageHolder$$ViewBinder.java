/*
 * Binds the picture view and the delete icon of an image row into its holder. The picture is
 * looked up as optional. The delete icon is required, so a layout without pic_del makes binding
 * fail with an exception.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class ImageAdapter$ImageHolder$$ViewBinder<T extends ImageAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    // findRequiredView throws when the id is absent, unlike the optional lookup used above.
    view = finder.findRequiredView(source, R.id.pic_del, "field 'pic_del'");
    target.pic_del = finder.castView(view, R.id.pic_del, "field 'pic_del'");
  }

  @Override
  public void unbind(T target) {
    target.iv_img = null;
    target.pic_del = null;
  }
}
