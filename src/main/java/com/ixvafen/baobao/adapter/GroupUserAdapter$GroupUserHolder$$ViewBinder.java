/*
 * Binds the avatar and name views of a group member row into its holder by resource id. Both
 * lookups are optional, so a missing id leaves that field null. unbind clears both fields.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class GroupUserAdapter$GroupUserHolder$$ViewBinder<T extends GroupUserAdapter.GroupUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
  }
}
