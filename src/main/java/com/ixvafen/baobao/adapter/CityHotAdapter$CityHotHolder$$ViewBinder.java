/*
 * Binds the single tv_hot TextView of a CityHotAdapter.CityHotHolder row through ButterKnife,
 * leaving it null when the row has no such id, and clears it on unbind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class CityHotAdapter$CityHotHolder$$ViewBinder<T extends CityHotAdapter.CityHotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_hot, null);
        target.tv_hot = finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
    }

    @Override
    public void unbind(T target) {
        target.tv_hot = null;
    }
}
