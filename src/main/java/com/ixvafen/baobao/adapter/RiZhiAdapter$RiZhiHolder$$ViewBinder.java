/*
 * Fills in and clears the view fields of a RiZhiAdapter row holder. bind looks up nine ids under
 * the row view passed as source and stores each cast result in the matching holder field. unbind
 * sets the same nine fields back to null, so the holder no longer points at those views.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class RiZhiAdapter$RiZhiHolder$$ViewBinder<T extends RiZhiAdapter.RiZhiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is optional, so an id missing from the layout leaves its field null instead of
    // throwing. The quoted name is what castView reports if the view's class does not match the
    // field's type.
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    view = finder.findOptionalView(source, R.id.iv_picture, null);
    target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
    view = finder.findOptionalView(source, R.id.iv_play, null);
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view = finder.findOptionalView(source, R.id.tv_data, null);
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findOptionalView(source, R.id.tv_city, null);
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findOptionalView(source, R.id.tv_number, null);
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_bianji, null);
    target.tv_bianji = finder.castView(view, R.id.tv_bianji, "field 'tv_bianji'");
    view = finder.findOptionalView(source, R.id.fl_picture, null);
    target.fl_picture = finder.castView(view, R.id.fl_picture, "field 'fl_picture'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields that bind sets; a field left out here would keep its view
    // after unbinding.
    target.iv_select = null;
    target.iv_picture = null;
    target.iv_play = null;
    target.tv_data = null;
    target.tv_city = null;
    target.tv_number = null;
    target.tv_content = null;
    target.tv_bianji = null;
    target.fl_picture = null;
  }
}
