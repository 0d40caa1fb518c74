/*
 * Connects XiaoQuActivity to its layout through Butter Knife. bind finds the required search box
 * and confirm button and stores them on the activity. Clicks on the confirm button and on iv_col
 * both go to the activity's button method, which tells them apart by view id. unbind clears only
 * the two stored fields.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class XiaoQuActivity$$ViewBinder<T extends XiaoQuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.et_content = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        View view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'button'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so one tap runs one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_col, "method 'button'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.button(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // iv_col is not cleared here because this binder never stores it on the target.
        target.et_content = null;
        target.tv_sure = null;
    }
}
