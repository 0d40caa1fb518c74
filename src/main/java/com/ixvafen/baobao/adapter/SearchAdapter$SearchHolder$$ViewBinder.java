/*
 * Fills in and clears the view fields of a SearchAdapter row holder. bind looks up the image and
 * eight text ids under the source row view and casts each into the matching holder field. unbind
 * nulls those same nine fields so the holder releases the views.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class SearchAdapter$SearchHolder$$ViewBinder<T extends SearchAdapter.SearchHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is optional, so a layout without one of these ids leaves that field null rather
    // than failing. The quoted field name appears only in castView's error if the view has the
    // wrong class.
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_leixing, null);
    target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findOptionalView(source, R.id.tv_xiaoqu, null);
    target.tv_xiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tv_xiaoqu'");
    view = finder.findOptionalView(source, R.id.tv_buju, null);
    target.tv_buju = finder.castView(view, R.id.tv_buju, "field 'tv_buju'");
    view = finder.findOptionalView(source, R.id.tv_area, null);
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findOptionalView(source, R.id.tv_gongyu, null);
    target.tv_gongyu = finder.castView(view, R.id.tv_gongyu, "field 'tv_gongyu'");
    view = finder.findOptionalView(source, R.id.tv_zhuangxiu, null);
    target.tv_zhuangxiu = finder.castView(view, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'");
    view = finder.findOptionalView(source, R.id.tv_diqu, null);
    target.tv_diqu = finder.castView(view, R.id.tv_diqu, "field 'tv_diqu'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  @Override
  public void unbind(T target) {
    // This must mirror the fields set in bind; anything skipped here stays attached after
    // unbinding.
    target.iv_image = null;
    target.tv_leixing = null;
    target.tv_xiaoqu = null;
    target.tv_buju = null;
    target.tv_area = null;
    target.tv_gongyu = null;
    target.tv_zhuangxiu = null;
    target.tv_diqu = null;
    target.tv_price = null;
  }
}
