/*
 * Binds the single tv_name TextView of a ChanAdapter.ChanHolder row through ButterKnife, leaving
 * it null when the row has no such id, and clears it on unbind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class ChanAdapter$ChanHolder$$ViewBinder<T extends ChanAdapter.ChanHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
    }
}
