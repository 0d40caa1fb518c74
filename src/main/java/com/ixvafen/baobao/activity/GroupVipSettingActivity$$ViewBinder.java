/*
 * Binds GroupVipSettingActivity to its layout with ButterKnife: the view tv_edit must exist, and
 * its debounced clicks are forwarded to the activity's message method.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class GroupVipSettingActivity$$ViewBinder<T extends GroupVipSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
    }

    /**
     * Nothing to release, since no view is stored in a field of the target.
     */
    @Override
    public void unbind(T target) {
    }
}
