/*
 * Looks up the quality row holder's fifteen views by id, stores them in its fields, and clears
 * them all on unbind. Every lookup is optional, so a layout that lacks an id leaves that field
 * null instead of failing. Each view that is found is cast to its field's type, with the field
 * name used as the description in that cast.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class QualityAdapter$QualityHolder$$ViewBinder<T extends QualityAdapter.QualityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The adapter calls setImageResource and setOnClickListener directly on this view, so the
    // layout needs this id for those calls to work.
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.iv_play, null);
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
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
    // The field and the resource id share the spelling ll_postion, so both must change together.
    view = finder.findOptionalView(source, R.id.ll_postion, null);
    target.ll_postion = finder.castView(view, R.id.ll_postion, "field 'll_postion'");
    view = finder.findOptionalView(source, R.id.tv_zhuangtai, null);
    target.tv_zhuangtai = finder.castView(view, R.id.tv_zhuangtai, "field 'tv_zhuangtai'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // view_line is a plain View field, so the found view is stored without a cast.
    view = finder.findOptionalView(source, R.id.view_line, null);
    target.view_line = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views; the next bind fills
    // them again.
    target.iv_select = null;
    target.iv_image = null;
    target.iv_play = null;
    target.tv_leixing = null;
    target.tv_xiaoqu = null;
    target.tv_buju = null;
    target.tv_area = null;
    target.tv_gongyu = null;
    target.tv_zhuangxiu = null;
    target.tv_diqu = null;
    target.tv_price = null;
    target.ll_postion = null;
    target.tv_zhuangtai = null;
    target.tv_time = null;
    target.view_line = null;
  }
}
