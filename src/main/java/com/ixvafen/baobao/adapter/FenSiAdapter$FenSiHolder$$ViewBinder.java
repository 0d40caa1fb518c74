/*
 * Binds and clears a FenSiHolder's three views. bind looks up iv_head, tv_name and tv_cancle in
 * source through the ButterKnife Finder and casts each to its field type, and unbind sets them to
 * null. Every lookup is optional, so a missing id leaves its field null instead of failing.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FenSiAdapter$FenSiHolder$$ViewBinder<T extends FenSiAdapter.FenSiHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findOptionalView(source, R.id.iv_head, null);
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = (View) finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findOptionalView(source, R.id.tv_cancle, null);
        target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
    }

    @Override
    public void unbind(T target) {
        target.iv_head = null;
        target.tv_name = null;
        target.tv_cancle = null;
    }
}
