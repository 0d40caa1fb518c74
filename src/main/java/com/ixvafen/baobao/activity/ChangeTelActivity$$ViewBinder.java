/*
 * Connects ChangeTelActivity to its layout. bind looks up each view by id, stores four of them in
 * the activity's fields, and routes clicks on tv_code, tv_submit and tv_edit to the activity's
 * button method, which switches on the view id. unbind clears only the stored fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import com.ixvafen.baobao.R;

public class ChangeTelActivity$$ViewBinder<T extends com.ixvafen.baobao.activity.ChangeTelActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the given description, when the id is absent from the
        // bound layout, so every one of these ids must exist there.
        view = finder.findRequiredView(source, R.id.tv_old_tel, "field 'tv_old_tel'");
        target.tv_old_tel = finder.castView(view, R.id.tv_old_tel, "field 'tv_old_tel'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
        target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.button(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bind, "field 'll_bind'");
        target.ll_bind = finder.castView(view, R.id.ll_bind, "field 'll_bind'");
        // tv_submit and tv_edit get listeners but no target field, so unbind has nothing of theirs
        // to clear.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'button'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.button(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'button'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.button(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the activity's field references are
        // dropped here.
        target.tv_old_tel = null;
        target.et_code = null;
        target.tv_code = null;
        target.ll_bind = null;
    }
}
