/*
 * Binds ChangeActivity's four inputs, for phone, old password and the new password entered twice,
 * and sends taps on the confirm button to the activity's button method. unbind clears the four
 * fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
        target.et_tel = finder.castView(view, R.id.et_tel, "field 'et_tel'");
        view = finder.findRequiredView(source, R.id.et_oldpassword, "field 'et_oldpassword'");
        target.et_oldpassword = finder.castView(view, R.id.et_oldpassword, "field 'et_oldpassword'");
        view = finder.findRequiredView(source, R.id.et_newpassword, "field 'et_newpassword'");
        target.et_newpassword = finder.castView(view, R.id.et_newpassword, "field 'et_newpassword'");
        // et_newpasswords is the second entry of the new password and is bound separately from
        // et_newpassword.
        view = finder.findRequiredView(source, R.id.et_newpasswords, "field 'et_newpasswords'");
        target.et_newpasswords = finder.castView(view, R.id.et_newpasswords, "field 'et_newpasswords'");
        // tv_sure has no field. It is found only to attach the listener, and a missing id still
        // makes binding fail.
        view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four input fields are cleared here. The listener on tv_sure stays on its view.
        target.et_tel = null;
        target.et_oldpassword = null;
        target.et_newpassword = null;
        target.et_newpasswords = null;
    }
}
