/*
 * Binds a CityAdapter.CityHolder's tv_name TextView and tv_line view through ButterKnife. Either
 * field stays null when the row lacks its id, and unbind clears both.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class CityAdapter$CityHolder$$ViewBinder<T extends CityAdapter.CityHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findOptionalView(source, R.id.tv_line, null);
        // tv_line is declared as a plain View, so it is assigned without a cast.
        target.tv_line = view;
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_line = null;
    }
}
