/*
 * Connects YaoQingActivity's confirm button through Butter Knife. bind stores it as tv_sure and
 * routes its debounced clicks to the activity's message method. unbind clears tv_sure.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class YaoQingActivity$$ViewBinder<T extends YaoQingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'message'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_sure = null;
    }
}
