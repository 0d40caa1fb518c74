/*
 * Binds JinYanActivity with ButterKnife: the required views tv_jin and tv_del are cast into the
 * activity's fields of the same names. Debounced clicks on either view go to button, which tells
 * them apart by view id.
 */
package com.ixvafen.baobao.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class JinYanActivity$$ViewBinder<T extends JinYanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_jin, "field 'tv_jin' and method 'button'");
        target.tv_jin = finder.castView(view, R.id.tv_jin, "field 'tv_jin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'button'");
        target.tv_del = finder.castView(view, R.id.tv_del, "field 'tv_del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button(p0);
            }
        });
    }

    /**
     * Clears both view fields so the activity holds no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tv_jin = null;
        target.tv_del = null;
    }
}
