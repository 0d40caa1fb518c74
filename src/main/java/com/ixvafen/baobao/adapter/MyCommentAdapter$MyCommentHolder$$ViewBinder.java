/*
 * Copies the fifteen views of a MyCommentHolder, which cover the comment, the reply, the author
 * and the house summary, from the row layout by id into the holder's fields, and unbind clears
 * them. MyCommentHolder's constructor runs bind through ButterKnife.bind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class MyCommentAdapter$MyCommentHolder$$ViewBinder<T extends MyCommentAdapter.MyCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookups leave a field null when its id is not in the layout. castView casts each
    // found view to the field's type and names the field if the cast fails.
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findOptionalView(source, R.id.tv_leixing, null);
    target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findOptionalView(source, R.id.tv_huifu, null);
    target.tv_huifu = finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");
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
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // ll_house is the container that the adapter makes clickable to open the house details, so it
    // must bind to a LinearLayout.
    view = finder.findOptionalView(source, R.id.ll_house, null);
    target.ll_house = finder.castView(view, R.id.ll_house, "field 'll_house'");
  }

  /**
   * Drops every reference set in bind. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_leixing = null;
    target.tv_huifu = null;
    target.tv_xiaoqu = null;
    target.tv_buju = null;
    target.tv_area = null;
    target.tv_gongyu = null;
    target.tv_zhuangxiu = null;
    target.tv_diqu = null;
    target.tv_price = null;
    target.tv_content = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.ll_house = null;
  }
}
