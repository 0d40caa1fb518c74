/*
 * Binds a CitySelectAdapter.CitySelectHolder's tv_index and tv_city TextViews and its view_line
 * view through ButterKnife. Any of them stays null when the row lacks the id, and unbind clears
 * all three.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class CitySelectAdapter$CitySelectHolder$$ViewBinder<T extends CitySelectAdapter.CitySelectHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_index, null);
        target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
        view = finder.findOptionalView(source, R.id.tv_city, null);
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findOptionalView(source, R.id.view_line, null);
        // view_line is declared as a plain View, so it is assigned without a cast.
        target.view_line = view;
    }

    @Override
    public void unbind(T target) {
        target.tv_index = null;
        target.tv_city = null;
        target.view_line = null;
    }
}
