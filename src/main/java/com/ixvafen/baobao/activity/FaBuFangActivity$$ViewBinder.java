/*
 * Looks up the views of a FaBuFangActivity layout by resource id, stores each one in the matching
 * field of the activity, and routes every bound click to the activity's single message(View)
 * method. bind must run before the activity touches any of these fields, because until then they
 * are not set by this class. It also attaches a debouncing click listener to a fixed subset of the
 * views, and two rows, ll_type and ll_shenfen, get only a listener and no field. unbind later sets
 * every stored field back to null, but it leaves the listeners attached to the views.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.widget.EditTextWithScrollView;

/**
 * The bound type is T extends FaBuFangActivity, so an instance of a subclass of the activity can
 * be bound with the same lookups. The class implements ButterKnife's ViewBinder contract of a bind
 * and an unbind call.
 */
public class FaBuFangActivity$$ViewBinder<T extends FaBuFangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides how a view is found inside source, so the same lookup and cast steps work
   * whatever object holds the inflated views. Any required view that is absent, or of the wrong
   * type for its field, ends binding with an exception at that step, and any fields after it stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before the next lookup overwrites view, so moving a listener line below a later lookup would
    // put it on the wrong widget.
    View view;
    // findRequiredView throws instead of returning null when the id is not found in source. The
    // quoted description is used only to build that exception's message, so it names the field
    // that could not be bound.
    view = finder.findRequiredView(source, R.id.recycle_view_video, "field 'recycle_view_video'");
    // castView converts the found View to the declared type of the receiving field. If the layout
    // has a different widget class under this id, the cast fails with an exception that carries
    // the same description, instead of a bare ClassCastException.
    target.recycle_view_video = finder.castView(view, R.id.recycle_view_video, "field 'recycle_view_video'");
    view = finder.findRequiredView(source, R.id.recycle_view_image, "field 'recycle_view_image'");
    target.recycle_view_image = finder.castView(view, R.id.recycle_view_image, "field 'recycle_view_image'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.ll_class, "field 'll_class'");
    target.ll_class = finder.castView(view, R.id.ll_class, "field 'll_class'");
    // This description names both the field and the method, because tv_xin is stored in a field
    // and also wired to message. A failed lookup therefore reports both uses.
    view = finder.findRequiredView(source, R.id.tv_xin, "field 'tv_xin' and method 'message'");
    target.tv_xin = finder.castView(view, R.id.tv_xin, "field 'tv_xin'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's DebouncingOnClickListener calls doClick only when clicks are enabled. It
      // then blocks clicks until a main-thread post enables them again, so a fast second tap, even
      // on another view with this listener class, can be dropped.
      @Override
      public void doClick(View view) {
        // Every listener in this class ends in the same target.message(view) call with the clicked
        // view. message therefore has to tell the sources apart, for example by view.getId(), and
        // a new clickable id only works if message has a branch for it.
        target.message(view);
      }
    });
    // tv_old, tv_zheng, tv_he, tv_duan, tv_xie, tv_zhong and tv_jiating repeat the tv_xin pattern.
    // Each gets its own listener instance, and all of them lead to message.
    view = finder.findRequiredView(source, R.id.tv_old, "field 'tv_old' and method 'message'");
    target.tv_old = finder.castView(view, R.id.tv_old, "field 'tv_old'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zheng, "field 'tv_zheng' and method 'message'");
    target.tv_zheng = finder.castView(view, R.id.tv_zheng, "field 'tv_zheng'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_he, "field 'tv_he' and method 'message'");
    target.tv_he = finder.castView(view, R.id.tv_he, "field 'tv_he'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // Although each listener here is a separate object, they share no state of their own. Their
    // only shared effect is the debounce gate of the listener class.
    view = finder.findRequiredView(source, R.id.tv_duan, "field 'tv_duan' and method 'message'");
    target.tv_duan = finder.castView(view, R.id.tv_duan, "field 'tv_duan'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xie, "field 'tv_xie' and method 'message'");
    target.tv_xie = finder.castView(view, R.id.tv_xie, "field 'tv_xie'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhong, "field 'tv_zhong' and method 'message'");
    target.tv_zhong = finder.castView(view, R.id.tv_zhong, "field 'tv_zhong'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiating, "field 'tv_jiating' and method 'message'");
    target.tv_jiating = finder.castView(view, R.id.tv_jiating, "field 'tv_jiating'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // tv_name is stored without a listener, so taps on it reach message only if a clickable parent
    // handles them.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // et_name is an input field that also gets a click listener, so a tap on it is delivered to
    // message with et_name as the view, in addition to the normal behavior of the field.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'message'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // ll_title and et_title are only stored. Neither is wired to message.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    // For rows such as ll_city, the clickable view is the container, while the text inside,
    // tv_city, is only stored. A tap on the row therefore reaches message with the container's id,
    // R.id.ll_city, and not R.id.tv_city, so message's branches must test the container ids.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'message'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    // ll_addressd and et_addressd are stored only. The address text is typed into the edit field
    // instead of being picked through message.
    view = finder.findRequiredView(source, R.id.ll_addressd, "field 'll_addressd'");
    target.ll_addressd = finder.castView(view, R.id.ll_addressd, "field 'll_addressd'");
    view = finder.findRequiredView(source, R.id.et_addressd, "field 'et_addressd'");
    target.et_addressd = finder.castView(view, R.id.et_addressd, "field 'et_addressd'");
    // ll_lou follows the clickable row pattern, and tv_lou holds its displayed value.
    view = finder.findRequiredView(source, R.id.ll_lou, "field 'll_lou' and method 'message'");
    target.ll_lou = finder.castView(view, R.id.ll_lou, "field 'll_lou'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lou, "field 'tv_lou'");
    target.tv_lou = finder.castView(view, R.id.tv_lou, "field 'tv_lou'");
    // tv_bei is bound on its own without a row container or listener.
    view = finder.findRequiredView(source, R.id.tv_bei, "field 'tv_bei'");
    target.tv_bei = finder.castView(view, R.id.tv_bei, "field 'tv_bei'");
    // ll_hu is a clickable row, and tv_hu shows its value.
    view = finder.findRequiredView(source, R.id.ll_hu, "field 'll_hu' and method 'message'");
    target.ll_hu = finder.castView(view, R.id.ll_hu, "field 'll_hu'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hu, "field 'tv_hu'");
    target.tv_hu = finder.castView(view, R.id.tv_hu, "field 'tv_hu'");
    // ll_jian and et_mian form a non-clickable container and input pair.
    view = finder.findRequiredView(source, R.id.ll_jian, "field 'll_jian'");
    target.ll_jian = finder.castView(view, R.id.ll_jian, "field 'll_jian'");
    view = finder.findRequiredView(source, R.id.et_mian, "field 'et_mian'");
    target.et_mian = finder.castView(view, R.id.et_mian, "field 'et_mian'");
    // ll_ji, ll_chan and ll_fang each repeat the clickable row pattern, and tv_ji, tv_chan and
    // tv_fang are stored for their text.
    view = finder.findRequiredView(source, R.id.ll_ji, "field 'll_ji' and method 'message'");
    target.ll_ji = finder.castView(view, R.id.ll_ji, "field 'll_ji'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ji, "field 'tv_ji'");
    target.tv_ji = finder.castView(view, R.id.tv_ji, "field 'tv_ji'");
    view = finder.findRequiredView(source, R.id.ll_chan, "field 'll_chan' and method 'message'");
    target.ll_chan = finder.castView(view, R.id.ll_chan, "field 'll_chan'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chan, "field 'tv_chan'");
    target.tv_chan = finder.castView(view, R.id.tv_chan, "field 'tv_chan'");
    view = finder.findRequiredView(source, R.id.ll_fang, "field 'll_fang' and method 'message'");
    target.ll_fang = finder.castView(view, R.id.ll_fang, "field 'll_fang'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fang, "field 'tv_fang'");
    target.tv_fang = finder.castView(view, R.id.tv_fang, "field 'tv_fang'");
    // ll_ceng and lou_star are stored without listeners. Inside this group, tv_di and tv_gong are
    // clickable on their own, so message sees their ids directly.
    view = finder.findRequiredView(source, R.id.ll_ceng, "field 'll_ceng'");
    target.ll_ceng = finder.castView(view, R.id.ll_ceng, "field 'll_ceng'");
    view = finder.findRequiredView(source, R.id.lou_star, "field 'lou_star'");
    target.lou_star = finder.castView(view, R.id.lou_star, "field 'lou_star'");
    view = finder.findRequiredView(source, R.id.tv_di, "field 'tv_di' and method 'message'");
    target.tv_di = finder.castView(view, R.id.tv_di, "field 'tv_di'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gong, "field 'tv_gong' and method 'message'");
    target.tv_gong = finder.castView(view, R.id.tv_gong, "field 'tv_gong'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // ll_zuceng and ll_zujin are clickable rows whose text lives in tv_zuceng and tv_zujin.
    view = finder.findRequiredView(source, R.id.ll_zuceng, "field 'll_zuceng' and method 'message'");
    target.ll_zuceng = finder.castView(view, R.id.ll_zuceng, "field 'll_zuceng'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuceng, "field 'tv_zuceng'");
    target.tv_zuceng = finder.castView(view, R.id.tv_zuceng, "field 'tv_zuceng'");
    view = finder.findRequiredView(source, R.id.ll_zujin, "field 'll_zujin' and method 'message'");
    target.ll_zujin = finder.castView(view, R.id.ll_zujin, "field 'll_zujin'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zujin, "field 'tv_zujin'");
    target.tv_zujin = finder.castView(view, R.id.tv_zujin, "field 'tv_zujin'");
    // ll_shou, ll_chao and ll_zhuang repeat the row pattern, and each of them pairs with a stored
    // tv_ field of the same suffix.
    view = finder.findRequiredView(source, R.id.ll_shou, "field 'll_shou' and method 'message'");
    target.ll_shou = finder.castView(view, R.id.ll_shou, "field 'll_shou'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shou, "field 'tv_shou'");
    target.tv_shou = finder.castView(view, R.id.tv_shou, "field 'tv_shou'");
    view = finder.findRequiredView(source, R.id.ll_chao, "field 'll_chao' and method 'message'");
    target.ll_chao = finder.castView(view, R.id.ll_chao, "field 'll_chao'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chao, "field 'tv_chao'");
    target.tv_chao = finder.castView(view, R.id.tv_chao, "field 'tv_chao'");
    view = finder.findRequiredView(source, R.id.ll_zhuang, "field 'll_zhuang' and method 'message'");
    target.ll_zhuang = finder.castView(view, R.id.ll_zhuang, "field 'll_zhuang'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuang, "field 'tv_zhuang'");
    target.tv_zhuang = finder.castView(view, R.id.tv_zhuang, "field 'tv_zhuang'");
    // ll_nian is the clickable row, and two text views, tv_text_nian and tv_nian, are stored under
    // it without listeners of their own.
    view = finder.findRequiredView(source, R.id.ll_nian, "field 'll_nian' and method 'message'");
    target.ll_nian = finder.castView(view, R.id.ll_nian, "field 'll_nian'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_nian, "field 'tv_text_nian'");
    target.tv_text_nian = finder.castView(view, R.id.tv_text_nian, "field 'tv_text_nian'");
    view = finder.findRequiredView(source, R.id.tv_nian, "field 'tv_nian'");
    target.tv_nian = finder.castView(view, R.id.tv_nian, "field 'tv_nian'");
    // ll_pei, ll_fu, ll_xue and ll_te are further clickable rows, and each pairs with the tv_
    // field of the same suffix.
    view = finder.findRequiredView(source, R.id.ll_pei, "field 'll_pei' and method 'message'");
    target.ll_pei = finder.castView(view, R.id.ll_pei, "field 'll_pei'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pei, "field 'tv_pei'");
    target.tv_pei = finder.castView(view, R.id.tv_pei, "field 'tv_pei'");
    view = finder.findRequiredView(source, R.id.ll_fu, "field 'll_fu' and method 'message'");
    target.ll_fu = finder.castView(view, R.id.ll_fu, "field 'll_fu'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fu, "field 'tv_fu'");
    target.tv_fu = finder.castView(view, R.id.tv_fu, "field 'tv_fu'");
    view = finder.findRequiredView(source, R.id.ll_xue, "field 'll_xue' and method 'message'");
    target.ll_xue = finder.castView(view, R.id.ll_xue, "field 'll_xue'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xue, "field 'tv_xue'");
    target.tv_xue = finder.castView(view, R.id.tv_xue, "field 'tv_xue'");
    view = finder.findRequiredView(source, R.id.ll_te, "field 'll_te' and method 'message'");
    target.ll_te = finder.castView(view, R.id.ll_te, "field 'll_te'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_te, "field 'tv_te'");
    target.tv_te = finder.castView(view, R.id.tv_te, "field 'tv_te'");
    // ll_price_zu with et_price_zu and ll_price_mai with et_price_mai are stored as container and
    // input pairs with no click handling.
    view = finder.findRequiredView(source, R.id.ll_price_zu, "field 'll_price_zu'");
    target.ll_price_zu = finder.castView(view, R.id.ll_price_zu, "field 'll_price_zu'");
    view = finder.findRequiredView(source, R.id.et_price_zu, "field 'et_price_zu'");
    target.et_price_zu = finder.castView(view, R.id.et_price_zu, "field 'et_price_zu'");
    view = finder.findRequiredView(source, R.id.ll_price_mai, "field 'll_price_mai'");
    target.ll_price_mai = finder.castView(view, R.id.ll_price_mai, "field 'll_price_mai'");
    view = finder.findRequiredView(source, R.id.et_price_mai, "field 'et_price_mai'");
    target.et_price_mai = finder.castView(view, R.id.et_price_mai, "field 'et_price_mai'");
    // ll_pay and ll_tao are clickable rows, and tv_pay and tv_tao hold their displayed values.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'message'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.ll_tao, "field 'll_tao' and method 'message'");
    target.ll_tao = finder.castView(view, R.id.ll_tao, "field 'll_tao'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tao, "field 'tv_tao'");
    target.tv_tao = finder.castView(view, R.id.tv_tao, "field 'tv_tao'");
    // The four pairs of ll_buchong, ll_miaoshu, ll_jieshao and ll_yaoqiu with their et_ inputs are
    // stored only, so none of them produces a call to message.
    view = finder.findRequiredView(source, R.id.ll_buchong, "field 'll_buchong'");
    target.ll_buchong = finder.castView(view, R.id.ll_buchong, "field 'll_buchong'");
    view = finder.findRequiredView(source, R.id.et_buchong, "field 'et_buchong'");
    target.et_buchong = finder.castView(view, R.id.et_buchong, "field 'et_buchong'");
    view = finder.findRequiredView(source, R.id.ll_miaoshu, "field 'll_miaoshu'");
    target.ll_miaoshu = finder.castView(view, R.id.ll_miaoshu, "field 'll_miaoshu'");
    view = finder.findRequiredView(source, R.id.et_miaoshu, "field 'et_miaoshu'");
    target.et_miaoshu = finder.castView(view, R.id.et_miaoshu, "field 'et_miaoshu'");
    view = finder.findRequiredView(source, R.id.ll_jieshao, "field 'll_jieshao'");
    target.ll_jieshao = finder.castView(view, R.id.ll_jieshao, "field 'll_jieshao'");
    view = finder.findRequiredView(source, R.id.et_jieshao, "field 'et_jieshao'");
    target.et_jieshao = finder.castView(view, R.id.et_jieshao, "field 'et_jieshao'");
    view = finder.findRequiredView(source, R.id.ll_yaoqiu, "field 'll_yaoqiu'");
    target.ll_yaoqiu = finder.castView(view, R.id.ll_yaoqiu, "field 'll_yaoqiu'");
    view = finder.findRequiredView(source, R.id.et_yaoqiu, "field 'et_yaoqiu'");
    target.et_yaoqiu = finder.castView(view, R.id.et_yaoqiu, "field 'et_yaoqiu'");
    // tv_username is stored without a listener.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    // tv_nan and tv_nv are both separately clickable. message receives whichever of the two was
    // tapped.
    view = finder.findRequiredView(source, R.id.tv_nan, "field 'tv_nan' and method 'message'");
    target.tv_nan = finder.castView(view, R.id.tv_nan, "field 'tv_nan'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nv, "field 'tv_nv' and method 'message'");
    target.tv_nv = finder.castView(view, R.id.tv_nv, "field 'tv_nv'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // tv_tel is stored only, while tv_call beside it is wired to message.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'message'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // et_code is stored only, and tv_code is the clickable view next to it.
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // tv_shenfen is stored only. Its row ll_shenfen is bound at the end of bind purely as a click
    // source.
    view = finder.findRequiredView(source, R.id.tv_shenfen, "field 'tv_shenfen'");
    target.tv_shenfen = finder.castView(view, R.id.tv_shenfen, "field 'tv_shenfen'");
    // ll_youtui is stored without a listener, and its two options, tv_shi and tv_fou, are each
    // clickable.
    view = finder.findRequiredView(source, R.id.ll_youtui, "field 'll_youtui'");
    target.ll_youtui = finder.castView(view, R.id.ll_youtui, "field 'll_youtui'");
    view = finder.findRequiredView(source, R.id.tv_shi, "field 'tv_shi' and method 'message'");
    target.tv_shi = finder.castView(view, R.id.tv_shi, "field 'tv_shi'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fou, "field 'tv_fou' and method 'message'");
    target.tv_fou = finder.castView(view, R.id.tv_fou, "field 'tv_fou'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // ll_guize is stored only, while iv_agree and tv_guize are each wired to message.
    view = finder.findRequiredView(source, R.id.ll_guize, "field 'll_guize'");
    target.ll_guize = finder.castView(view, R.id.ll_guize, "field 'll_guize'");
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'message'");
    target.iv_agree = finder.castView(view, R.id.iv_agree, "field 'iv_agree'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guize, "field 'tv_guize' and method 'message'");
    target.tv_guize = finder.castView(view, R.id.tv_guize, "field 'tv_guize'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // tv_sure is also routed through message, so all handling of that tap lives in that one method
    // together with every other click.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // tv_cheng and tv_qu are the last stored fields, and neither gets a listener.
    view = finder.findRequiredView(source, R.id.tv_cheng, "field 'tv_cheng'");
    target.tv_cheng = finder.castView(view, R.id.tv_cheng, "field 'tv_cheng'");
    view = finder.findRequiredView(source, R.id.tv_qu, "field 'tv_qu'");
    target.tv_qu = finder.castView(view, R.id.tv_qu, "field 'tv_qu'");
    // ll_type is looked up only to attach a listener, so no field is set and the description names
    // just the method. The lookup is still required, so a layout without this id fails binding
    // here.
    view = finder.findRequiredView(source, R.id.ll_type, "method 'message'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
    // ll_shenfen follows the same listener-only pattern as ll_type, and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_shenfen, "method 'message'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.message(view);
      }
    });
  }

  /**
   * Each field assigned in bind is set back to null, in the same order, so the target stops
   * holding references to the bound views. The click listeners are not removed, so a view that is
   * still alive can still call message. After unbind, any code that reads these fields sees null
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Clearing starts with the two recycler fields and then walks the same sequence that bind
    // used.
    target.recycle_view_video = null;
    target.recycle_view_image = null;
    target.tv_type = null;
    target.ll_class = null;
    target.tv_xin = null;
    target.tv_old = null;
    target.tv_zheng = null;
    target.tv_he = null;
    target.tv_duan = null;
    target.tv_xie = null;
    target.tv_zhong = null;
    target.tv_jiating = null;
    target.tv_name = null;
    target.et_name = null;
    target.ll_title = null;
    target.et_title = null;
    target.ll_city = null;
    target.tv_city = null;
    target.ll_addressd = null;
    target.et_addressd = null;
    target.ll_lou = null;
    target.tv_lou = null;
    target.tv_bei = null;
    target.ll_hu = null;
    target.tv_hu = null;
    target.ll_jian = null;
    target.et_mian = null;
    target.ll_ji = null;
    target.tv_ji = null;
    target.ll_chan = null;
    target.tv_chan = null;
    target.ll_fang = null;
    target.tv_fang = null;
    target.ll_ceng = null;
    target.lou_star = null;
    target.tv_di = null;
    target.tv_gong = null;
    target.ll_zuceng = null;
    target.tv_zuceng = null;
    target.ll_zujin = null;
    target.tv_zujin = null;
    target.ll_shou = null;
    target.tv_shou = null;
    target.ll_chao = null;
    target.tv_chao = null;
    target.ll_zhuang = null;
    target.tv_zhuang = null;
    target.ll_nian = null;
    target.tv_text_nian = null;
    target.tv_nian = null;
    target.ll_pei = null;
    target.tv_pei = null;
    target.ll_fu = null;
    target.tv_fu = null;
    target.ll_xue = null;
    target.tv_xue = null;
    target.ll_te = null;
    target.tv_te = null;
    target.ll_price_zu = null;
    target.et_price_zu = null;
    target.ll_price_mai = null;
    target.et_price_mai = null;
    target.ll_pay = null;
    target.tv_pay = null;
    target.ll_tao = null;
    target.tv_tao = null;
    target.ll_buchong = null;
    target.et_buchong = null;
    target.ll_miaoshu = null;
    target.et_miaoshu = null;
    target.ll_jieshao = null;
    target.et_jieshao = null;
    target.ll_yaoqiu = null;
    target.et_yaoqiu = null;
    target.tv_username = null;
    target.tv_nan = null;
    target.tv_nv = null;
    target.tv_tel = null;
    target.tv_call = null;
    target.et_code = null;
    target.tv_code = null;
    target.tv_shenfen = null;
    target.ll_youtui = null;
    target.tv_shi = null;
    target.tv_fou = null;
    target.ll_guize = null;
    target.iv_agree = null;
    target.tv_guize = null;
    target.tv_sure = null;
    target.tv_cheng = null;
    // tv_qu is the last field, matching the last stored field in bind. ll_type and ll_shenfen have
    // no fields and are not touched.
    target.tv_qu = null;
  }
}
