/*
 * Binds and clears the three views of a CreateGroupHolder. bind finds each id in source through
 * the ButterKnife Finder and casts it to the field's type, and unbind sets the fields back to
 * null. The lookups are optional, so an absent id leaves its field null instead of failing the
 * bind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class CreateGroupAdapter$CreateGroupHolder$$ViewBinder<T extends CreateGroupAdapter.CreateGroupHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findOptionalView(source, R.id.iv_select, null);
        target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
        view = (View) finder.findOptionalView(source, R.id.iv_head, null);
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = (View) finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        target.iv_select = null;
        target.iv_head = null;
        target.tv_name = null;
    }
}
