/*
 * Binds ZhuanActivity's confirm view. bind looks up tv_sure in the source, stores it in the
 * target's field and routes debounced clicks to target.message; unbind clears the field so the
 * view is not held after teardown.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class ZhuanActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.ZhuanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no tv_sure.
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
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
