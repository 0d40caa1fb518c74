/*
 * Connects the nine views of a near-list row to a NearAdapter.NearHolder. bind runs when the
 * holder constructor calls ButterKnife.bind, and unbind sets each field back to null.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class NearAdapter$NearHolder$$ViewBinder<T extends NearAdapter.NearHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups are optional, so an id missing from the inflated row leaves its field null
        // instead of throwing. castView reports a type mismatch using the field name given here.
        view = finder.findOptionalView(source, R.id.iv_head, null);
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = finder.findOptionalView(source, R.id.iv_sex, null);
        target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
        view = finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findOptionalView(source, R.id.tv_vip, null);
        target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
        view = finder.findOptionalView(source, R.id.tv_juli, null);
        target.tv_juli = finder.castView(view, R.id.tv_juli, "field 'tv_juli'");
        view = finder.findOptionalView(source, R.id.tv_content, null);
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        // ll_gonggao is cast to the LinearLayout declared in the holder; NearAdapter shows it or
        // hides it against tv_content and iv_sex depending on its mode.
        view = finder.findOptionalView(source, R.id.ll_gonggao, null);
        target.ll_gonggao = finder.castView(view, R.id.ll_gonggao, "field 'll_gonggao'");
        view = finder.findOptionalView(source, R.id.tv_gongao, null);
        target.tv_gongao = finder.castView(view, R.id.tv_gongao, "field 'tv_gongao'");
        view = finder.findOptionalView(source, R.id.tv_type, null);
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    }

    @Override
    public void unbind(T target) {
        // Clearing has to cover every field set in bind, so that no view outlives its row.
        target.iv_head = null;
        target.iv_sex = null;
        target.tv_name = null;
        target.tv_vip = null;
        target.tv_juli = null;
        target.tv_content = null;
        target.ll_gonggao = null;
        target.tv_gongao = null;
        target.tv_type = null;
    }
}
