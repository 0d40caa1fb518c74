/*
 * Looks up iv_image, tv_name and tv_time in a YouLiaoHolder's layout by resource id, casts them
 * and stores them, and clears all three on unbind. A missing id leaves its field null because each
 * lookup is optional.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class YouLiaoAdapter$YouLiaoHolder$$ViewBinder<T extends YouLiaoAdapter.YouLiaoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    target.iv_image = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
