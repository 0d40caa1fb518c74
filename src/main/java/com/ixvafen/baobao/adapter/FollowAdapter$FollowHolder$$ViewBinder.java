/*
 * Binds the view fields of a FollowAdapter.FollowHolder for ButterKnife. ButterKnife.bind, called
 * from the holder's constructor, reaches bind here. bind looks up twenty ids under the row's root
 * view and stores each cast result in the field of the same name. unbind sets the same twenty
 * fields back to null. Both methods, and the @Bind annotations in FollowHolder, have to name the
 * same fields, since nothing else in the document assigns these fields.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FollowAdapter$FollowHolder$$ViewBinder<T extends FollowAdapter.FollowHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView yields null rather than failing when an id is absent from the row layout,
    // so any field here may end up null. castView then casts the view to the field's declared
    // type, and the quoted description names the field if that cast fails.
    view = finder.findOptionalView(source, R.id.iv_head, null);
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findOptionalView(source, R.id.tv_vip, null);
    target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.iv_jubao, null);
    target.iv_jubao = finder.castView(view, R.id.iv_jubao, "field 'iv_jubao'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findOptionalView(source, R.id.tv_from, null);
    target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_number, null);
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findOptionalView(source, R.id.gi_pics, null);
    target.gi_pics = finder.castView(view, R.id.gi_pics, "field 'gi_pics'");
    view = finder.findOptionalView(source, R.id.fl_video, null);
    target.fl_video = finder.castView(view, R.id.fl_video, "field 'fl_video'");
    view = finder.findOptionalView(source, R.id.gi_img, null);
    target.gi_img = finder.castView(view, R.id.gi_img, "field 'gi_img'");
    view = finder.findOptionalView(source, R.id.tv_zhuanfazi, null);
    target.tv_zhuanfazi = finder.castView(view, R.id.tv_zhuanfazi, "field 'tv_zhuanfazi'");
    view = finder.findOptionalView(source, R.id.ll_zhuanfa, null);
    target.ll_zhuanfa = finder.castView(view, R.id.ll_zhuanfa, "field 'll_zhuanfa'");
    view = finder.findOptionalView(source, R.id.tv_zhuanfa, null);
    target.tv_zhuanfa = finder.castView(view, R.id.tv_zhuanfa, "field 'tv_zhuanfa'");
    view = finder.findOptionalView(source, R.id.ll_pinglun, null);
    target.ll_pinglun = finder.castView(view, R.id.ll_pinglun, "field 'll_pinglun'");
    view = finder.findOptionalView(source, R.id.tv_pinglun, null);
    target.tv_pinglun = finder.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'");
    view = finder.findOptionalView(source, R.id.ll_dianzan, null);
    target.ll_dianzan = finder.castView(view, R.id.ll_dianzan, "field 'll_dianzan'");
    view = finder.findOptionalView(source, R.id.tv_dianzan, null);
    target.tv_dianzan = finder.castView(view, R.id.tv_dianzan, "field 'tv_dianzan'");
    view = finder.findOptionalView(source, R.id.ll_jidan, null);
    target.ll_jidan = finder.castView(view, R.id.ll_jidan, "field 'll_jidan'");
    view = finder.findOptionalView(source, R.id.tv_jidan, null);
    target.tv_jidan = finder.castView(view, R.id.tv_jidan, "field 'tv_jidan'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder no longer references the
   * views of the layout it was bound to.
   */
  @Override
  public void unbind(T target) {
    target.iv_head = null;
    target.tv_vip = null;
    target.tv_name = null;
    target.iv_jubao = null;
    target.tv_time = null;
    target.tv_from = null;
    target.tv_content = null;
    target.tv_number = null;
    target.gi_pics = null;
    target.fl_video = null;
    target.gi_img = null;
    target.tv_zhuanfazi = null;
    target.ll_zhuanfa = null;
    target.tv_zhuanfa = null;
    target.ll_pinglun = null;
    target.tv_pinglun = null;
    target.ll_dianzan = null;
    target.tv_dianzan = null;
    target.ll_jidan = null;
    target.tv_jidan = null;
  }
}
