/*
 * Connects DetailsActivity's view fields and click handling to its inflated layout. bind walks a
 * fixed list of layout ids, looks each one up through the Finder as a required view, casts it to
 * the field's declared type and stores it on the target. Ids that also need click handling get a
 * DebouncingOnClickListener that passes the clicked view to target.message, which then switches on
 * the view's id. Six ids (ll_ruzhu, iv_share, tv_daohang, iv_jubao, tv_send, ll_qiatan) get only a
 * listener and no field. unbind clears the same fields in the same order but leaves the listeners
 * on the views, and bind has to finish before the activity reads any of these fields.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.baobao.R;

/**
 * Binder typed on DetailsActivity or a subclass, so every field it assigns and the message method
 * it calls must stay reachable from this package; making any of them private would stop this class
 * from compiling.
 */
public class DetailsActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.DetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs once per target, with source being the already inflated layout. The first missing or
   * wrongly typed view ends the bind with an exception, so every field later in this order stays
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and the quoted description is
    // part of that error. castView then casts to the field's type, here ConvenientBanner, and
    // fails with the same description if the layout declares a different widget under this id.
    target.cb_banner = finder.castView((View) finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'"), R.id.cb_banner, "field 'cb_banner'");
    target.recycle_view_bang = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_bang, "field 'recycle_view_bang'"), R.id.recycle_view_bang, "field 'recycle_view_bang'");
    target.recycle_view_pic = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view_pic, "field 'recycle_view_pic'"), R.id.recycle_view_pic, "field 'recycle_view_pic'");
    target.iv_video = finder.castView((View) finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'"), R.id.iv_video, "field 'iv_video'");
    // One local is reused for each view that needs both a field and a listener, so the listener
    // goes on the same instance the field holds.
    View view;
    // The description names both the field and the handler, so a layout without iv_play fails with
    // a message that points at both uses of the id.
    view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'message'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released on the main thread, so a quick double tap on the play button starts
    // the video screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same message method, and the branch taken
        // there depends only on p0.getId(); a new clickable id needs both a listener here and a
        // matching case in message.
        target.message(p0);
      }
    });
    // iv_head is both stored and clickable; in message its click opens the poster's profile.
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'message'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // iv_comment_head gets only a field here; the activity attaches its click listener itself once
    // comment data arrives, because that listener needs the commenter's member id.
    target.iv_comment_head = finder.castView((View) finder.findRequiredView(source, R.id.iv_comment_head, "field 'iv_comment_head'"), R.id.iv_comment_head, "field 'iv_comment_head'");
    // tv_video and tv_picture work as a pair of tabs; message switches between the video cover and
    // the image banner when either is clicked.
    view = (View) finder.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'message'");
    target.tv_video = finder.castView(view, R.id.tv_video, "field 'tv_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_picture, "field 'tv_picture' and method 'message'");
    target.tv_picture = finder.castView(view, R.id.tv_picture, "field 'tv_picture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Plain field bindings follow: the activity only writes text and visibility to these views,
    // and none of them gets a listener from this binder.
    target.tv_pos = finder.castView((View) finder.findRequiredView(source, R.id.tv_pos, "field 'tv_pos'"), R.id.tv_pos, "field 'tv_pos'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_visit = finder.castView((View) finder.findRequiredView(source, R.id.tv_visit, "field 'tv_visit'"), R.id.tv_visit, "field 'tv_visit'");
    target.tv_leixing = finder.castView((View) finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'"), R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_mianji = finder.castView((View) finder.findRequiredView(source, R.id.tv_mianji, "field 'tv_mianji'"), R.id.tv_mianji, "field 'tv_mianji'");
    target.tv_chaoxiang = finder.castView((View) finder.findRequiredView(source, R.id.tv_chaoxiang, "field 'tv_chaoxiang'"), R.id.tv_chaoxiang, "field 'tv_chaoxiang'");
    target.tv_zhuangxiu = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'"), R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'");
    target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_text_school = finder.castView((View) finder.findRequiredView(source, R.id.tv_text_school, "field 'tv_text_school'"), R.id.tv_text_school, "field 'tv_text_school'");
    target.tv_school = finder.castView((View) finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'"), R.id.tv_school, "field 'tv_school'");
    target.tv_huxing = finder.castView((View) finder.findRequiredView(source, R.id.tv_huxing, "field 'tv_huxing'"), R.id.tv_huxing, "field 'tv_huxing'");
    target.tv_louceng = finder.castView((View) finder.findRequiredView(source, R.id.tv_louceng, "field 'tv_louceng'"), R.id.tv_louceng, "field 'tv_louceng'");
    target.tv_describe = finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    // tv_postion is stored and clickable; message opens the map chooser from it for types 1 and 3
    // only.
    view = (View) finder.findRequiredView(source, R.id.tv_postion, "field 'tv_postion' and method 'message'");
    target.tv_postion = finder.castView(view, R.id.tv_postion, "field 'tv_postion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    target.tv_sex = finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'"), R.id.tv_sex, "field 'tv_sex'");
    target.tv_shenfen = finder.castView((View) finder.findRequiredView(source, R.id.tv_shenfen, "field 'tv_shenfen'"), R.id.tv_shenfen, "field 'tv_shenfen'");
    target.tv_pingjia = finder.castView((View) finder.findRequiredView(source, R.id.tv_pingjia, "field 'tv_pingjia'"), R.id.tv_pingjia, "field 'tv_pingjia'");
    target.tv_renzheng = finder.castView((View) finder.findRequiredView(source, R.id.tv_renzheng, "field 'tv_renzheng'"), R.id.tv_renzheng, "field 'tv_renzheng'");
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_comment_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_name, "field 'tv_comment_name'"), R.id.tv_comment_name, "field 'tv_comment_name'");
    target.tv_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_huifu = finder.castView((View) finder.findRequiredView(source, R.id.tv_huifu, "field 'tv_huifu'"), R.id.tv_huifu, "field 'tv_huifu'");
    target.tv_renshu = finder.castView((View) finder.findRequiredView(source, R.id.tv_renshu, "field 'tv_renshu'"), R.id.tv_renshu, "field 'tv_renshu'");
    target.tv_text_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_text_price, "field 'tv_text_price'"), R.id.tv_text_price, "field 'tv_text_price'");
    target.tv_text_mianji = finder.castView((View) finder.findRequiredView(source, R.id.tv_text_mianji, "field 'tv_text_mianji'"), R.id.tv_text_mianji, "field 'tv_text_mianji'");
    // ll_weizhidaohang and ll_fujinbangzhu are stored only so the activity can show or hide them
    // by type; the clickable entry for the same area is ll_bangzhu below.
    target.ll_weizhidaohang = finder.castView((View) finder.findRequiredView(source, R.id.ll_weizhidaohang, "field 'll_weizhidaohang'"), R.id.ll_weizhidaohang, "field 'll_weizhidaohang'");
    target.ll_fujinbangzhu = finder.castView((View) finder.findRequiredView(source, R.id.ll_fujinbangzhu, "field 'll_fujinbangzhu'"), R.id.ll_fujinbangzhu, "field 'll_fujinbangzhu'");
    // ll_bangzhu's click opens the nearby helpers screen with coordinates taken from the loaded
    // details.
    view = (View) finder.findRequiredView(source, R.id.ll_bangzhu, "field 'll_bangzhu' and method 'message'");
    target.ll_bangzhu = finder.castView(view, R.id.ll_bangzhu, "field 'll_bangzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_ping is shown or hidden together with ll_pingjia depending on whether comment data
    // exists, but only ll_pingjia receives clicks.
    target.ll_ping = finder.castView((View) finder.findRequiredView(source, R.id.ll_ping, "field 'll_ping'"), R.id.ll_ping, "field 'll_ping'");
    view = (View) finder.findRequiredView(source, R.id.ll_pingjia, "field 'll_pingjia' and method 'message'");
    target.ll_pingjia = finder.castView(view, R.id.ll_pingjia, "field 'll_pingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // iv_collect's click flips the collect state in message; the activity also resets its image
    // from server data each time the details load.
    view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'message'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_yuyue opens the appointment popup through message.
    view = (View) finder.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue' and method 'message'");
    target.tv_yuyue = finder.castView(view, R.id.tv_yuyue, "field 'tv_yuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Fields from here to ll_tese are section rows and labels the activity fills or toggles per
    // listing type.
    target.tv_creat_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_creat_time, "field 'tv_creat_time'"), R.id.tv_creat_time, "field 'tv_creat_time'");
    target.tv_name_xiaoqu = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_xiaoqu, "field 'tv_name_xiaoqu'"), R.id.tv_name_xiaoqu, "field 'tv_name_xiaoqu'");
    target.tv_xiaoqu = finder.castView((View) finder.findRequiredView(source, R.id.tv_xiaoqu, "field 'tv_xiaoqu'"), R.id.tv_xiaoqu, "field 'tv_xiaoqu'");
    target.tv_loudong = finder.castView((View) finder.findRequiredView(source, R.id.tv_loudong, "field 'tv_loudong'"), R.id.tv_loudong, "field 'tv_loudong'");
    target.tv_name_loudong = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_loudong, "field 'tv_name_loudong'"), R.id.tv_name_loudong, "field 'tv_name_loudong'");
    target.ll_fushu = finder.castView((View) finder.findRequiredView(source, R.id.ll_fushu, "field 'll_fushu'"), R.id.ll_fushu, "field 'll_fushu'");
    target.tv_fushu = finder.castView((View) finder.findRequiredView(source, R.id.tv_fushu, "field 'tv_fushu'"), R.id.tv_fushu, "field 'tv_fushu'");
    target.ll_peitao = finder.castView((View) finder.findRequiredView(source, R.id.ll_peitao, "field 'll_peitao'"), R.id.ll_peitao, "field 'll_peitao'");
    target.tv_peitao = finder.castView((View) finder.findRequiredView(source, R.id.tv_peitao, "field 'tv_peitao'"), R.id.tv_peitao, "field 'tv_peitao'");
    target.ll_yaoqiu = finder.castView((View) finder.findRequiredView(source, R.id.ll_yaoqiu, "field 'll_yaoqiu'"), R.id.ll_yaoqiu, "field 'll_yaoqiu'");
    target.tv_yaoqiu = finder.castView((View) finder.findRequiredView(source, R.id.tv_yaoqiu, "field 'tv_yaoqiu'"), R.id.tv_yaoqiu, "field 'tv_yaoqiu'");
    target.tv_niandai = finder.castView((View) finder.findRequiredView(source, R.id.tv_niandai, "field 'tv_niandai'"), R.id.tv_niandai, "field 'tv_niandai'");
    target.ll_zufang = finder.castView((View) finder.findRequiredView(source, R.id.ll_zufang, "field 'll_zufang'"), R.id.ll_zufang, "field 'll_zufang'");
    target.tv_zufang = finder.castView((View) finder.findRequiredView(source, R.id.tv_zufang, "field 'tv_zufang'"), R.id.tv_zufang, "field 'tv_zufang'");
    target.ll_fangshi = finder.castView((View) finder.findRequiredView(source, R.id.ll_fangshi, "field 'll_fangshi'"), R.id.ll_fangshi, "field 'll_fangshi'");
    target.tv_fangshi = finder.castView((View) finder.findRequiredView(source, R.id.tv_fangshi, "field 'tv_fangshi'"), R.id.tv_fangshi, "field 'tv_fangshi'");
    target.tv_text_niandai = finder.castView((View) finder.findRequiredView(source, R.id.tv_text_niandai, "field 'tv_text_niandai'"), R.id.tv_text_niandai, "field 'tv_text_niandai'");
    target.ll_niandai = finder.castView((View) finder.findRequiredView(source, R.id.ll_niandai, "field 'll_niandai'"), R.id.ll_niandai, "field 'll_niandai'");
    target.ll_tese = finder.castView((View) finder.findRequiredView(source, R.id.ll_tese, "field 'll_tese'"), R.id.ll_tese, "field 'll_tese'");
    // iv_call is the last view that is both stored and clickable; its click asks for the phone
    // permission before any dialing.
    view = (View) finder.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'message'");
    target.iv_call = finder.castView(view, R.id.iv_call, "field 'iv_call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // From here on the description names only the method, because the activity keeps no reference
    // to these views; the lookup is still required, so a layout without ll_ruzhu still fails the
    // bind.
    view = (View) finder.findRequiredView(source, R.id.ll_ruzhu, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // iv_share has no field; its click builds a share request from the section that matches the
    // listing type.
    view = (View) finder.findRequiredView(source, R.id.iv_share, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_daohang has no field and leads to the same map chooser as tv_postion.
    view = (View) finder.findRequiredView(source, R.id.tv_daohang, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // iv_jubao has no field; its click opens the report popup.
    view = (View) finder.findRequiredView(source, R.id.iv_jubao, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // tv_send has no field; its click opens the comment-writing screen for whichever listing
    // section is present.
    view = (View) finder.findRequiredView(source, R.id.tv_send, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_qiatan has no field; its click starts a chat with the poster unless the poster is the
    // logged-in user.
    view = (View) finder.findRequiredView(source, R.id.ll_qiatan, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  /**
   * Drops the target's references to the bound views so they can be released with the layout.
   * Listeners attached in bind are not removed here and still point at the same target.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them; a field added to bind needs a
    // matching line here.
    target.cb_banner = null;
    target.recycle_view_bang = null;
    target.recycle_view_pic = null;
    target.iv_video = null;
    target.iv_play = null;
    target.iv_head = null;
    target.iv_comment_head = null;
    target.tv_video = null;
    target.tv_picture = null;
    target.tv_pos = null;
    target.tv_title = null;
    target.tv_visit = null;
    target.tv_leixing = null;
    target.tv_mianji = null;
    target.tv_chaoxiang = null;
    target.tv_zhuangxiu = null;
    target.tv_price = null;
    target.tv_text_school = null;
    target.tv_school = null;
    target.tv_huxing = null;
    target.tv_louceng = null;
    target.tv_describe = null;
    target.tv_postion = null;
    target.tv_sex = null;
    target.tv_shenfen = null;
    target.tv_pingjia = null;
    target.tv_renzheng = null;
    target.tv_name = null;
    target.tv_comment_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_huifu = null;
    target.tv_renshu = null;
    target.tv_text_price = null;
    target.tv_text_mianji = null;
    target.ll_weizhidaohang = null;
    target.ll_fujinbangzhu = null;
    target.ll_bangzhu = null;
    target.ll_ping = null;
    target.ll_pingjia = null;
    target.iv_collect = null;
    target.tv_yuyue = null;
    target.tv_creat_time = null;
    target.tv_name_xiaoqu = null;
    target.tv_xiaoqu = null;
    target.tv_loudong = null;
    target.tv_name_loudong = null;
    target.ll_fushu = null;
    target.tv_fushu = null;
    target.ll_peitao = null;
    target.tv_peitao = null;
    target.ll_yaoqiu = null;
    target.tv_yaoqiu = null;
    target.tv_niandai = null;
    target.ll_zufang = null;
    target.tv_zufang = null;
    target.ll_fangshi = null;
    target.tv_fangshi = null;
    target.tv_text_niandai = null;
    target.ll_niandai = null;
    target.ll_tese = null;
    target.iv_call = null;
  }
}
