/*
 * Looks up the single tv_content text view of a son row by id into its holder, allowing it to be
 * absent, and clears the field on unbind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class SonAdapter$SonHolder$$ViewBinder<T extends SonAdapter.SonHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_content, null);
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    }

    @Override
    public void unbind(T target) {

        target.tv_content = null;
    }
}
