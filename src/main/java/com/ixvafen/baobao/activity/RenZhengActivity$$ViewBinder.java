/*
 * Wires RenZhengActivity's layout views into its fields and sends clicks on five views (iv_head,
 * tv_code, iv_image, ll_tels and tv_edit) to the activity's single button method. That method
 * tells the sources apart by view id. bind must run after the layout is set, because each
 * findRequiredView call uses its description string to report a view that cannot be found. unbind
 * later clears the nine fields that bind assigned.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class RenZhengActivity$$ViewBinder<T extends RenZhengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the same object
    // fills the field and receives the click handler.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'button'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // All listeners forward to target.button with the clicked view, so adding a new clickable view
    // also needs a matching case in button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.iv_xiangji = finder.castView(finder.findRequiredView(source, R.id.iv_xiangji, "field 'iv_xiangji'"), R.id.iv_xiangji, "field 'iv_xiangji'");
    target.tv_tel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
    target.et_code = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'button'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.ll_code = finder.castView(finder.findRequiredView(source, R.id.ll_code, "field 'll_code'"), R.id.ll_code, "field 'll_code'");
    target.tv_zhuangtai = finder.castView(finder.findRequiredView(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'"), R.id.tv_zhuangtai, "field 'tv_zhuangtai'");
    // ll_tels and tv_edit get only a click handler and no field, which is why unbind has no
    // entries for them.
    view = finder.findRequiredView(source, R.id.ll_tels, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.iv_head = null;
    target.iv_xiangji = null;
    target.tv_tel = null;
    target.et_code = null;
    target.tv_code = null;
    target.iv_image = null;
    target.tv_type = null;
    target.ll_code = null;
    target.tv_zhuangtai = null;
  }
}
