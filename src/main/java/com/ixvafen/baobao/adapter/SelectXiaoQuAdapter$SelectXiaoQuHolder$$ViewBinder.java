/*
 * Copies the two text views of a select-xiaoqu row into its holder fields by resource id, and
 * clears both fields again on unbind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class SelectXiaoQuAdapter$SelectXiaoQuHolder$$ViewBinder<T extends SelectXiaoQuAdapter.SelectXiaoQuHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Optional lookup: if the layout lacks tv_index the field is set to null instead of
        // failing; tv_name below behaves the same way.
        view = finder.findOptionalView(source, R.id.tv_index, null);
        target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {

        target.tv_index = null;
        target.tv_name = null;
    }
}
