/*
 * Binds TiXianActivity's account, name and amount inputs and its balance label to fields. It also
 * routes taps on the "all" and confirm views to the activity's single button handler, which tells
 * them apart by view id. Each tap goes through a debouncing listener. Unbinding nulls the four
 * stored fields and leaves the listeners in place.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_alipay, "field 'et_alipay'");
        target.et_alipay = finder.castView(view, R.id.et_alipay, "field 'et_alipay'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_ti_money, "field 'et_ti_money'");
        target.et_ti_money = finder.castView(view, R.id.et_ti_money, "field 'et_ti_money'");
        view = finder.findRequiredView(source, R.id.tv_my_money, "field 'tv_my_money'");
        target.tv_my_money = finder.castView(view, R.id.tv_my_money, "field 'tv_my_money'");
        // The two clickable views are found only to attach listeners and are never stored. Since
        // both lookups are required, the layout must define both ids.
        view = finder.findRequiredView(source, R.id.tv_all, "method 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_alipay = null;
        target.et_name = null;
        target.et_ti_money = null;
        target.tv_my_money = null;
    }
}
