/*
 * Binds ToCommentActivity's text input and its image recycler view to fields, with no click
 * handlers. Both lookups are required, so the layout must contain both ids. Unbinding clears the
 * two references.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class ToCommentActivity$$ViewBinder<T extends ToCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_context, "field 'et_context'");
        target.et_context = finder.castView(view, R.id.et_context, "field 'et_context'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
        target.recycle_view = finder.castView(view, R.id.recycle_view, "field 'recycle_view'");
    }

    @Override
    public void unbind(T target) {
        target.et_context = null;
        target.recycle_view = null;
    }
}
