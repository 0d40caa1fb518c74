/*
 * Fills and clears the five view fields of an XiaoQuAdapter.XiaoQuHolder. bind looks each id up in
 * the source view and stores the view it finds, and unbind nulls the same five fields.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class XiaoQuAdapter$XiaoQuHolder$$ViewBinder<T extends XiaoQuAdapter.XiaoQuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An id the layout lacks yields null rather than an error, which leaves that field null. A
    // view of the wrong type makes castView fail with a message that names the field.
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_area, null);
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_name = null;
    target.tv_area = null;
    target.tv_num = null;
    target.tv_price = null;
  }
}
