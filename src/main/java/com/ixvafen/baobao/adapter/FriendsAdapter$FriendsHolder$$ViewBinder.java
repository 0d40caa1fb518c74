/*
 * Binds a FriendsAdapter.FriendsHolder for ButterKnife. bind looks up tv_index, iv_avatar and
 * tv_name as optional views, so an id absent from the layout leaves that field null. unbind clears
 * the same three fields.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FriendsAdapter$FriendsHolder$$ViewBinder<T extends FriendsAdapter.FriendsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_index, null);
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
    view = finder.findOptionalView(source, R.id.iv_avatar, null);
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.tv_index = null;
    target.iv_avatar = null;
    target.tv_name = null;
  }
}
