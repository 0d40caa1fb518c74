/*
 * Fills recyclerView when ButterKnife binds a RecycleViewFragment, and clears it on unbind.
 */
package com.ixvafen.baobao.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;

import butterknife.ButterKnife;

/**
 * Binds the list of RecycleViewFragment; subclass binders extend it.
 */
public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the layout has no
        // recycle_view, so every such fragment's layout must contain one.
        View view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
