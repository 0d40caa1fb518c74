/*
 * Binds the single image view of a picture row into PicAdapter.PicHolder when the holder calls
 * ButterKnife.bind, and clears it on unbind. An absent iv_img id leaves the field null, because
 * the lookup is optional.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class PicAdapter$PicHolder$$ViewBinder<T extends PicAdapter.PicHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.iv_img, null);
        target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    }

    @Override
    public void unbind(T target) {
        target.iv_img = null;
    }
}
