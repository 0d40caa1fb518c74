/*
 * Links the views in HomeFragment's layout to the fragment's fields and to its click handler. bind
 * looks up each id in source through the Finder. It stores fourteen of the views in fields of the
 * target and gives twenty-four views a DebouncingOnClickListener that forwards the tap to
 * target.button. unbind nulls the same fourteen fields. bind has to run after the layout is
 * inflated and before the fragment reads any bound field.
 */
package com.ixvafen.baobao.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

/**
 * T is bounded by HomeFragment so the binder can assign the fragment's package-private view fields
 * directly, which is why this class sits in the fragment's package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup result is used only until the next
    // assignment.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field or method in that failure, so every id listed here must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'");
    // castView converts the view to the field's declared type, here ConvenientBanner, and a view
    // of another type fails the bind with the same description.
    target.cb_banner = finder.castView(view, R.id.cb_banner, "field 'cb_banner'");
    view = finder.findRequiredView(source, R.id.recycle_view_sell, "field 'recycle_view_sell'");
    target.recycle_view_sell = finder.castView(view, R.id.recycle_view_sell, "field 'recycle_view_sell'");
    view = finder.findRequiredView(source, R.id.recycle_view_buy, "field 'recycle_view_buy'");
    target.recycle_view_buy = finder.castView(view, R.id.recycle_view_buy, "field 'recycle_view_buy'");
    view = finder.findRequiredView(source, R.id.recycle_view_rent, "field 'recycle_view_rent'");
    target.recycle_view_rent = finder.castView(view, R.id.recycle_view_rent, "field 'recycle_view_rent'");
    view = finder.findRequiredView(source, R.id.recycle_view_need, "field 'recycle_view_need'");
    target.recycle_view_need = finder.castView(view, R.id.recycle_view_need, "field 'recycle_view_need'");
    view = finder.findRequiredView(source, R.id.tv_postion, "field 'tv_postion'");
    target.tv_postion = finder.castView(view, R.id.tv_postion, "field 'tv_postion'");
    view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tv_weizhi'");
    target.tv_weizhi = finder.castView(view, R.id.tv_weizhi, "field 'tv_weizhi'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_yuyuenumber, "field 'tv_yuyuenumber'");
    target.tv_yuyuenumber = finder.castView(view, R.id.tv_yuyuenumber, "field 'tv_yuyuenumber'");
    view = finder.findRequiredView(source, R.id.tv_distence, "field 'tv_distence'");
    target.tv_distence = finder.castView(view, R.id.tv_distence, "field 'tv_distence'");
    // This view both fills a field and gets a click handler, so its description names both roles.
    view = finder.findRequiredView(source, R.id.iv_guanggao1, "field 'iv_guanggao1' and method 'button'");
    target.iv_guanggao1 = finder.castView(view, R.id.iv_guanggao1, "field 'iv_guanggao1'");
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it, and the clicked view is passed
        // on so button can switch on its id.
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guanggao2, "field 'iv_guanggao2' and method 'button'");
    target.iv_guanggao2 = finder.castView(view, R.id.iv_guanggao2, "field 'iv_guanggao2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView' and method 'button'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    // Views bound only for clicks get no field in the fragment, and button tells them apart only
    // by id.
    view = finder.findRequiredView(source, R.id.ll_youtui, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuijian, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_postion, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_map, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_old, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mai, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.qiu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_you, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhaofang, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhaoxiaoqu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yuyue, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    // The fragment also calls button with this view itself when no latitude is stored, so that
    // call and a tap take the same location path.
    view = finder.findRequiredView(source, R.id.iv_shuaxin, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhoubian, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fuwu, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    // The four "more" links open the full lists behind the four sections the fragment shows.
    view = finder.findRequiredView(source, R.id.tv_type1_more, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type2_more, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type3_more, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type4_more, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.button(view);
      }
    });
  }

  /**
   * Only the fields that bind assigned are cleared here, and the click listeners set in bind stay
   * on their views.
   */
  @Override
  public void unbind(T target) {
    target.cb_banner = null;
    target.recycle_view_sell = null;
    target.recycle_view_buy = null;
    target.recycle_view_rent = null;
    target.recycle_view_need = null;
    target.tv_postion = null;
    target.tv_weizhi = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_yuyuenumber = null;
    target.tv_distence = null;
    target.iv_guanggao1 = null;
    target.iv_guanggao2 = null;
    // After this the fragment's view fields are null until the next bind, so they must not be read
    // in between.
    target.marqueeView = null;
  }
}
