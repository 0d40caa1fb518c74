/*
 * Binds RechargeActivity's view fields to views found by id in the inflated layout, and routes
 * clicks on the two payment-choice icons and the confirm button to the activity's single onClick
 * method. A missing id or a view of the wrong type makes bind fail straight away rather than leave
 * a field null. unbind clears the same eight fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the instance
    // stored in the field is the same one that gets the listener.
    View view;
    target.editMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_money,
        "field 'editMoney'"), R.id.et_money, "field 'editMoney'");
    target.ivWechatPay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_wechat_pay,
        "field 'ivWechatPay'"), R.id.iv_wechat_pay, "field 'ivWechatPay'");
    target.tvWechatPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wechat_pay,
        "field 'tvWechatPay'"), R.id.tv_wechat_pay, "field 'tvWechatPay'");
    view = (View) finder.findRequiredView(source, R.id.iv_wechat_pay_choose,
        "field 'ivWechatPayChoose' and method 'onClick'");
    target.ivWechatPayChoose = (ImageView) finder.castView(view, R.id.iv_wechat_pay_choose,
        "field 'ivWechatPayChoose'");
    // The debouncing listener filters rapid repeat taps before forwarding to onClick, which tells
    // the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAliPay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ali_pay,
        "field 'ivAliPay'"), R.id.iv_ali_pay, "field 'ivAliPay'");
    target.tvAliPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ali_pay,
        "field 'tvAliPay'"), R.id.tv_ali_pay, "field 'tvAliPay'");
    view = (View) finder.findRequiredView(source, R.id.iv_alipay_choose,
        "field 'ivAliPayChoose' and method 'onClick'");
    target.ivAliPayChoose = (ImageView) finder.castView(view, R.id.iv_alipay_choose, "field 'ivAliPayChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button starts a recharge request through onClick, so debouncing here also limits
    // duplicate requests from a fast double tap.
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the listeners stay set on the views. Any use of these
    // fields after unbind would throw NullPointerException.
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
