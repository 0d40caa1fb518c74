/*
 * Binds LoginActivity with ButterKnife: et_tel and et_password are looked up and cast into the
 * activity's fields. Five clickable views (login, register, forgot password, WeChat and QQ) all
 * get debounced listeners that forward to the single message method. Every lookup is required, so
 * a layout lacking any of these ids fails during binding, with the quoted description naming the
 * field or method.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
        target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        // All five listeners call the same target method, so message must switch on the view id to
        // know which control was tapped.
        view = finder.findRequiredView(source, R.id.tv_login, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_regist, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forgot, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_weixin, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_qq, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    /**
     * Only the two fields are cleared; the listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.et_tel = null;
        target.et_password = null;
    }
}
