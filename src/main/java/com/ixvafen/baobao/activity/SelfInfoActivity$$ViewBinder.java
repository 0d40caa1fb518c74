/*
 * Binds the SelfInfoActivity layout to the activity. bind looks up each view by its R.id in the
 * given source and stores it in the matching field of the target. For clickable views it also
 * installs a listener that forwards to target.button, so all click handling for these views lives
 * in that one method, which switches on the view id. unbind later clears every field that bind
 * set. bind must run after the layout is in place, because each lookup is required and fails when
 * its id is absent.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.widget.WordWrapView;

/**
 * 个人信息
 */
public class SelfInfoActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.SelfInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per target, after its content view exists. findRequiredView throws on the first id
   * it cannot find, so the lookups after it never run. The order of the lookups only decides which
   * missing view is reported first.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every view that needs both a field and a click listener, so the
    // listener goes on the same instance that was stored in the field.
    View view;
    // findRequiredView throws when the id is not in the layout. The description string names the
    // field and method that needed the view and is used only in that error message.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'button'");
    // castView casts to the field's declared type, ImageView here. A layout whose view has another
    // type fails at this point with the field description, not later when the field is used.
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until its posted re-enable
    // step has run, so a rapid double tap reaches button once. The same pattern repeats for every
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. button tells sources apart only by getId(), which is why every
        // listener can forward in the same way.
        target.button(p0);
      }
    });
    // iv_head also goes to button, which either starts the head-image flow or opens the picture
    // viewer, depending on whether fid is the signed-in member.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // Views that are only displayed get the lookup and the cast in one expression and no listener.
    target.tv_vip = finder.castView(finder.findRequiredView(source, R.id.tv_vip, "field 'tv_vip'"), R.id.tv_vip, "field 'tv_vip'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'button'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.iv_sex = finder.castView(finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'"), R.id.iv_sex, "field 'iv_sex'");
    target.iv_nv = finder.castView(finder.findRequiredView(source, R.id.iv_nv, "field 'iv_nv'"), R.id.iv_nv, "field 'iv_nv'");
    target.iv_nan = finder.castView(finder.findRequiredView(source, R.id.iv_nan, "field 'iv_nan'"), R.id.iv_nan, "field 'iv_nan'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'button'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_leixing = finder.castView(finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'"), R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_birthday = finder.castView(finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'"), R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_jubao = finder.castView(finder.findRequiredView(source, R.id.tv_jubao, "field 'tv_jubao'"), R.id.tv_jubao, "field 'tv_jubao'");
    target.tv_geren = finder.castView(finder.findRequiredView(source, R.id.tv_geren, "field 'tv_geren'"), R.id.tv_geren, "field 'tv_geren'");
    target.tv_zhongjie = finder.castView(finder.findRequiredView(source, R.id.tv_zhongjie, "field 'tv_zhongjie'"), R.id.tv_zhongjie, "field 'tv_zhongjie'");
    target.tv_zhiye = finder.castView(finder.findRequiredView(source, R.id.tv_zhiye, "field 'tv_zhiye'"), R.id.tv_zhiye, "field 'tv_zhiye'");
    target.tv_follow = finder.castView(finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'"), R.id.tv_follow, "field 'tv_follow'");
    target.tv_fans = finder.castView(finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'"), R.id.tv_fans, "field 'tv_fans'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'button'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_sex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'"), R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'button'");
    target.iv_follow = finder.castView(view, R.id.iv_follow, "field 'iv_follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_rizhi = finder.castView(finder.findRequiredView(source, R.id.tv_rizhi, "field 'tv_rizhi'"), R.id.tv_rizhi, "field 'tv_rizhi'");
    view = finder.findRequiredView(source, R.id.iv_bianji, "field 'iv_bianji' and method 'button'");
    target.iv_bianji = finder.castView(view, R.id.iv_bianji, "field 'iv_bianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_content, "field 'iv_content' and method 'button'");
    target.iv_content = finder.castView(view, R.id.iv_content, "field 'iv_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // ll_house, ll_rizhi and ll_type are whole rows, so a tap anywhere on the row reaches button.
    view = finder.findRequiredView(source, R.id.ll_house, "field 'll_house' and method 'button'");
    target.ll_house = finder.castView(view, R.id.ll_house, "field 'll_house'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rizhi, "field 'll_rizhi' and method 'button'");
    target.ll_rizhi = finder.castView(view, R.id.ll_rizhi, "field 'll_rizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'button'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.ll_name = finder.castView(finder.findRequiredView(source, R.id.ll_name, "field 'll_name'"), R.id.ll_name, "field 'll_name'");
    // ll_nan and ll_nv only get listeners here; button swaps the iv_nan and iv_nv images itself.
    view = finder.findRequiredView(source, R.id.ll_nan, "field 'll_nan' and method 'button'");
    target.ll_nan = finder.castView(view, R.id.ll_nan, "field 'll_nan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nv, "field 'll_nv' and method 'button'");
    target.ll_nv = finder.castView(view, R.id.ll_nv, "field 'll_nv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // The field name and the id differ here: the field is wordWrapViews, the layout id is
    // wordWrapView.
    target.wordWrapViews = finder.castView(finder.findRequiredView(source, R.id.wordWrapView, "field 'wordWrapViews'"), R.id.wordWrapView, "field 'wordWrapViews'");
    target.tv_rizhi_number = finder.castView(finder.findRequiredView(source, R.id.tv_rizhi_number, "field 'tv_rizhi_number'"), R.id.tv_rizhi_number, "field 'tv_rizhi_number'");
    // line1 and line2 are declared as plain View, so the found view is stored with no cast.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    // iv_ta and iv_wo are toggles whose flags button flips on each click, so a tap counted twice
    // would flip them straight back.
    view = finder.findRequiredView(source, R.id.iv_ta, "field 'iv_ta' and method 'button'");
    target.iv_ta = finder.castView(view, R.id.iv_ta, "field 'iv_ta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wo, "field 'iv_wo' and method 'button'");
    target.iv_wo = finder.castView(view, R.id.iv_wo, "field 'iv_wo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.ll_ta = finder.castView(finder.findRequiredView(source, R.id.ll_ta, "field 'll_ta'"), R.id.ll_ta, "field 'll_ta'");
    target.ll_wo = finder.castView(finder.findRequiredView(source, R.id.ll_wo, "field 'll_wo'"), R.id.ll_wo, "field 'll_wo'");
    // view_ta and view_wo are also stored as plain View with no cast or listener.
    target.view_ta = finder.findRequiredView(source, R.id.view_ta, "field 'view_ta'");
    target.view_wo = finder.findRequiredView(source, R.id.view_wo, "field 'view_wo'");
    view = finder.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu' and method 'button'");
    target.ll_beizhu = finder.castView(view, R.id.ll_beizhu, "field 'll_beizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_beizhu = finder.castView(finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'"), R.id.tv_beizhu, "field 'tv_beizhu'");
    target.line_beizhu = finder.findRequiredView(source, R.id.line_beizhu, "field 'line_beizhu'");
    target.view_nick = finder.findRequiredView(source, R.id.view_nick, "field 'view_nick'");
    target.tv_miaoshu = finder.castView(finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu'"), R.id.tv_miaoshu, "field 'tv_miaoshu'");
    target.tv_qianming = finder.castView(finder.findRequiredView(source, R.id.tv_qianming, "field 'tv_qianming'"), R.id.tv_qianming, "field 'tv_qianming'");
    target.tv_wx = finder.castView(finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'"), R.id.tv_wx, "field 'tv_wx'");
    target.tv_tel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
    target.ll_wx = finder.castView(finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx'"), R.id.ll_wx, "field 'll_wx'");
    target.ll_tel = finder.castView(finder.findRequiredView(source, R.id.ll_tel, "field 'll_tel'"), R.id.ll_tel, "field 'll_tel'");
    // tv_edit, iv_erweima and ll_birthday are looked up only to attach a click listener. Their
    // description names just the method, and no field on the target receives them.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_erweima, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_birthday, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  /**
   * Drops the target's references to the bound views. Listeners already set on those views are not
   * removed here, and the fields are null once this returns.
   */
  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here in the same order, so a field added to bind
    // needs a matching line in this method.
    target.iv_image = null;
    target.iv_head = null;
    target.tv_vip = null;
    target.tv_change = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.iv_nv = null;
    target.iv_nan = null;
    target.tv_content = null;
    target.tv_leixing = null;
    target.tv_birthday = null;
    target.tv_jubao = null;
    target.tv_geren = null;
    target.tv_zhongjie = null;
    target.tv_zhiye = null;
    target.tv_follow = null;
    target.tv_fans = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.iv_follow = null;
    target.tv_rizhi = null;
    target.iv_bianji = null;
    target.iv_content = null;
    target.ll_house = null;
    target.ll_rizhi = null;
    target.ll_type = null;
    target.ll_name = null;
    target.ll_nan = null;
    target.ll_nv = null;
    target.wordWrapViews = null;
    target.tv_rizhi_number = null;
    target.line1 = null;
    target.line2 = null;
    target.iv_ta = null;
    target.iv_wo = null;
    target.ll_ta = null;
    target.ll_wo = null;
    target.view_ta = null;
    target.view_wo = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
    target.line_beizhu = null;
    target.view_nick = null;
    target.tv_miaoshu = null;
    target.tv_qianming = null;
    target.tv_wx = null;
    target.tv_tel = null;
    target.ll_wx = null;
    target.ll_tel = null;
  }
}
