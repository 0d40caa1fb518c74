/*
 * Connects AddGroupActivity's four view fields to the views with the same ids in the layout, and
 * sends taps on the add button to the activity's message method. bind fills the fields and
 * attaches the listener, and unbind sets the fields back to null.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class AddGroupActivity$$ViewBinder<T extends AddGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no view with this id, and the quoted text names
        // the field in that error. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'");
        target.tv_group_name = finder.castView(view, R.id.tv_group_name, "field 'tv_group_name'");
        view = finder.findRequiredView(source, R.id.tv_group_notice, "field 'tv_group_notice'");
        target.tv_group_notice = finder.castView(view, R.id.tv_group_notice, "field 'tv_group_notice'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'message'");
        target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
        // The debouncing listener ignores repeated taps in quick succession, so message is not run
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared here. The listener set in bind is not removed.
        target.iv_head = null;
        target.tv_group_name = null;
        target.tv_group_notice = null;
        target.tv_add = null;
    }
}
