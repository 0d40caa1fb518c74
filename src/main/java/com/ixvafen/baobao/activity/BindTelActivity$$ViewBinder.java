/*
 * Wires BindTelActivity's phone field, code field and code button to their views. Taps on both the
 * code button and the submit button go to the same button method, which tells them apart by view
 * id. unbind clears the three fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class BindTelActivity$$ViewBinder<T extends BindTelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
        target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        // This single view feeds both the tv_code field and a listener, and the error text names
        // both in case the id is missing.
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
        target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button(v);
            }
        });
        // The submit button is looked up only to attach its listener. No field holds it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_tel = null;
        target.et_code = null;
        target.tv_code = null;
    }
}
