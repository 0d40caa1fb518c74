/*
 * Looks up four required views by id and assigns them to ErWeiMaActivity's QR image, avatar, name
 * and caption fields, casting each to the field's type. unbind sets the same four fields back to
 * null so the activity stops holding its views. ll_erweima is not bound here; the activity finds
 * it itself.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class ErWeiMaActivity$$ViewBinder<T extends ErWeiMaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout; castView then converts the
        // view to the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_erweima, "field 'iv_erweima'");
        target.iv_erweima = finder.castView(view, R.id.iv_erweima, "field 'iv_erweima'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    }

    @Override
    public void unbind(T target) {
        target.iv_erweima = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_content = null;
    }
}
