/*
 * Binds the letter-tip TextView and the IndexView side bar of the contacts-friends screen to the
 * activity's fields. The layout must contain both ids, and unbind clears both references.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.widget.IndexView;

public class FriendsContactsActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.FriendsContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_riv_tip, "field 'tv_riv_tip'");
    target.tv_riv_tip = finder.castView(view, R.id.tv_riv_tip, "field 'tv_riv_tip'");
    view = finder.findRequiredView(source, R.id.index, "field 'index'");
    target.index = finder.castView(view, R.id.index, "field 'index'");
  }

  @Override
  public void unbind(T target) {
    target.tv_riv_tip = null;
    target.index = null;
  }
}
