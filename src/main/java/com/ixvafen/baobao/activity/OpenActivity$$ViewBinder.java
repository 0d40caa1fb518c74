/*
 * Binds OpenActivity's eight fields to their views by id. Taps on the two payment choice icons and
 * on tv_sure go to the activity's onClick through debouncing listeners. Each lookup throws if its
 * id is missing from the layout, and the exception names the field; unbind only sets the fields
 * back to null.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class OpenActivity$$ViewBinder<T extends OpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // editMoney is a TextView bound to the view whose id is tv_money; the field name and the id
    // name differ.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.tv_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.iv_wechat_pay, "field 'ivWechatPay'");
    target.ivWechatPay = finder.castView(view, R.id.iv_wechat_pay, "field 'ivWechatPay'");
    view = finder.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay'");
    target.tvWechatPay = finder.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'");
    view = finder.findRequiredView(source, R.id.iv_wechat_pay_choose, "field 'ivWechatPayChoose' and method 'onClick'");
    target.ivWechatPayChoose = finder.castView(view, R.id.iv_wechat_pay_choose, "field 'ivWechatPayChoose'");
    // Attached right after the cast, while view still refers to the WeChat choice icon. The
    // variable is then reused for the Alipay lookups.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_ali_pay, "field 'ivAliPay'");
    target.ivAliPay = finder.castView(view, R.id.iv_ali_pay, "field 'ivAliPay'");
    view = finder.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay'");
    target.tvAliPay = finder.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'");
    view = finder.findRequiredView(source, R.id.iv_alipay_choose, "field 'ivAliPayChoose' and method 'onClick'");
    target.ivAliPayChoose = finder.castView(view, R.id.iv_alipay_choose, "field 'ivAliPayChoose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    // The debouncing listener drops taps that arrive before its re-enable step runs, so rapid
    // repeat taps on tv_sure do not each reach onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.editMoney = null;
    target.ivWechatPay = null;
    target.tvWechatPay = null;
    target.ivWechatPayChoose = null;
    target.ivAliPay = null;
    target.tvAliPay = null;
    target.ivAliPayChoose = null;
    target.tvSure = null;
  }
}
