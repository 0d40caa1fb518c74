/*
 * Binds the avatar, name and mute-toggle views of a member row into its holder. All lookups are
 * optional, so a missing id leaves that field null. unbind clears the three fields.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class JinAdapter$JinHolder$$ViewBinder<T extends JinAdapter.JinHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The toggle's layout id is tv_jinyan, but it is stored in the holder field tv_jin.
    view = finder.findOptionalView(source, R.id.tv_jinyan, null);
    target.tv_jin = finder.castView(view, R.id.tv_jinyan, "field 'tv_jin'");
  }

  /**
   * Dropping these references means the holder no longer points to the row views.
   */
  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_name = null;
    target.tv_jin = null;
  }
}
