/*
 * Binds TiChuActivity's confirm text to its field and sends taps on it and on the search icon to
 * the activity's message handler. Both taps go through ButterKnife's debouncing listener, which
 * ignores rapid repeat taps. Unbinding only clears the field reference.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class TiChuActivity$$ViewBinder<T extends TiChuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        // The search icon is looked up only to attach its click, so no field is stored for it and
        // unbind has nothing to clear. Because the lookup is required, the layout must contain
        // this id.
        view = finder.findRequiredView(source, R.id.iv_search, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_sure = null;
    }
}
