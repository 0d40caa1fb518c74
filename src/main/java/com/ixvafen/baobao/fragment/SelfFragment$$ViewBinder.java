/*
 * Connects the SelfFragment layout to the fragment. bind looks up each view by its resource id,
 * stores 23 of them in the fragment's package-private fields, and gives the clickable ones a
 * listener that forwards the click to the fragment's button method. button tells the views apart
 * by getId(), so every listener here is the same one-line forward. bind has to run on the inflated
 * layout before the fragment's code touches those fields, and unbind clears the same 23 fields
 * afterwards.
 */
package com.ixvafen.baobao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.widget.WordWrapView;

/**
 * The bound T lets bind write SelfFragment's package-private fields and call its protected button
 * method directly; this works because both classes share a package.
 */
public class SelfFragment$$ViewBinder<T extends com.ixvafen.baobao.fragment.SelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a listener has to be
    // set on view before the next findRequiredView call.
    View view;
    // findRequiredView throws if the id is absent from source and names the quoted field in its
    // message, so a layout missing any of these ids fails here rather than later with a null
    // field; castView reports a view of the wrong class with the same text.
    view = finder.findRequiredView(source, R.id.iv_nv, "field 'iv_nv'");
    target.iv_nv = (ImageView) finder.castView(view, R.id.iv_nv, "field 'iv_nv'");
    view = finder.findRequiredView(source, R.id.iv_nan, "field 'iv_nan'");
    target.iv_nan = (ImageView) finder.castView(view, R.id.iv_nan, "field 'iv_nan'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    // tv_nickname is both kept as a field and made clickable. button answers its id by opening the
    // presenter's edit dialog on tv_name with mode 0, not on tv_nickname itself.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'button'");
    target.tv_nickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, and that state is shared by all such listeners, so a fast double tap across
    // two of these views starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // tv_miaoshu goes to the presenter's dialog with mode 4 and writes back into the same view.
    view = finder.findRequiredView(source, R.id.tv_miaoshu, "field 'tv_miaoshu' and method 'button'");
    target.tv_miaoshu = (TextView) finder.castView(view, R.id.tv_miaoshu, "field 'tv_miaoshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tv_qianming'");
    target.tv_qianming = (TextView) finder.castView(view, R.id.tv_qianming, "field 'tv_qianming'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = (TextView) finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    // In button, iv_gongkai flips the fragment's isOpentel flag and swaps its own image, so this
    // field has to stay bound for the switch to show its state.
    view = finder.findRequiredView(source, R.id.iv_gongkai, "field 'iv_gongkai' and method 'button'");
    target.iv_gongkai = (ImageView) finder.castView(view, R.id.iv_gongkai, "field 'iv_gongkai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // The field name differs from the id. wordWrapViews holds R.id.wordWrapView from the fragment
    // layout, while the tag popup finds a view with the same id inside its own inflated layout, so
    // the two lookups never meet.
    view = finder.findRequiredView(source, R.id.wordWrapView, "field 'wordWrapViews'");
    target.wordWrapViews = (WordWrapView) finder.castView(view, R.id.wordWrapView, "field 'wordWrapViews'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = (ImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");
    // An iv_head click sets the fragment's type to 0 before calling presenter.config; iv_bianji,
    // wired further down, sets 1 before presenter.configs.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = (ImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // From tv_vip to tv_fans_num the views get no listener. Of these, model fills tv_name, iv_sex,
    // tv_content, tv_time, tv_follow and tv_fans, and onResume fills the three counters below.
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tv_vip'");
    target.tv_vip = (TextView) finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_leixing = (TextView) finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'");
    target.tv_follow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
    target.tv_fans = (TextView) finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
    // tv_number, tv_rizhi_number and tv_fans_num are badges that onResume hides at 0, shows below
    // 99 and caps at 99.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_rizhi_number, "field 'tv_rizhi_number'");
    target.tv_rizhi_number = (TextView) finder.castView(view, R.id.tv_rizhi_number, "field 'tv_rizhi_number'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tv_fans_num'");
    target.tv_fans_num = (TextView) finder.castView(view, R.id.tv_fans_num, "field 'tv_fans_num'");
    // From here on only listeners are set. These rows are never stored in a field, so unbind has
    // nothing to clear for them, and button can only tell them apart by id.
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_type opens the tag popup.
    view = finder.findRequiredView(source, R.id.ll_type, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_tel edits tv_tel through the presenter's dialog in mode 3; ll_wx above does the same for
    // tv_wx in mode 2.
    view = finder.findRequiredView(source, R.id.ll_tel, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_nan and ll_nv work as a pair. Each click sets the xuanzhong image on its own icon field
    // and weixuanzhong on the other, then sends code 1 to presenter.alter.
    view = finder.findRequiredView(source, R.id.ll_nan, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nv, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_rizhi starts RiZhiActivity for the stored user's memberId with cansee 0.
    view = finder.findRequiredView(source, R.id.ll_rizhi, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qianming, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_call first requests CALL_PHONE through PermissionCompat; only after a grant does button
    // read the service number from the loaded profile.
    view = finder.findRequiredView(source, R.id.ll_call, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fensi, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // iv_bianji and iv_erweima are clickable without fields. button sets type to 1 for iv_bianji;
    // for iv_erweima it starts ErWeiMaActivity with the stored user's memberId, img and userName.
    view = finder.findRequiredView(source, R.id.iv_bianji, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_erweima, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_myfabu, ll_foot and ll_collect all start MyFaBuActivity and differ only in the title
    // extra.
    view = finder.findRequiredView(source, R.id.ll_myfabu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_renzheng shows a three-item list and passes the chosen item's text as RenZhengActivity's
    // title extra.
    view = finder.findRequiredView(source, R.id.ll_renzheng, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pinglun, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_foot, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_visiter, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bangzhu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_follow, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_opintion, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tixian, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_fangdai and ll_pinggu both open WebUrlActivity, with type 2 and type 3 respectively.
    view = finder.findRequiredView(source, R.id.ll_fangdai, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pinggu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
    // ll_birthday opens a date picker limited to 1950 to 2050, and button rejects any picked year
    // that is not below nownian.
    view = finder.findRequiredView(source, R.id.ll_birthday, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button(v);
      }
    });
  }

  /**
   * Nulls exactly the 23 fields that bind assigned, so the fragment keeps no views after its
   * layout is gone. Listeners already set on the views stay in place, and the listener-only rows
   * are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.iv_nv = null;
    target.iv_nan = null;
    target.tv_birthday = null;
    target.tv_nickname = null;
    target.tv_miaoshu = null;
    target.tv_qianming = null;
    target.tv_wx = null;
    target.tv_tel = null;
    target.iv_gongkai = null;
    target.wordWrapViews = null;
    target.iv_image = null;
    target.iv_head = null;
    target.tv_vip = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_content = null;
    target.tv_leixing = null;
    target.tv_time = null;
    target.tv_follow = null;
    target.tv_fans = null;
    target.tv_number = null;
    target.tv_rizhi_number = null;
    target.tv_fans_num = null;
  }
}
