/*
 * Wires CreateGroupActivity's tv_edit view to its message(View) handler through a debouncing click
 * listener; unbind does nothing because no fields are assigned.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class CreateGroupActivity$$ViewBinder<T extends CreateGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks tv_edit, so binding fails early.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
