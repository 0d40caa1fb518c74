/*
 * Connects the twelve views of a listing row to a NewHouseAdapter.NewHouseHolder for ButterKnife,
 * and sets them back to null on unbind. NewHouseAdapter then switches the text and visibility of
 * these fields by listing type, so each one has to be bound before onBindViewHolder runs.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class NewHouseAdapter$NewHouseHolder$$ViewBinder<T extends NewHouseAdapter.NewHouseHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is optional: an id not present in the inflated row yields null instead of an
        // exception. castView checks the found view against the declared field type and names the
        // field on a mismatch.
        view = finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findOptionalView(source, R.id.iv_play, null);
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view = finder.findOptionalView(source, R.id.tv_leixing, null);
        target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
        view = finder.findOptionalView(source, R.id.tv_xiaoqu, null);
        target.tv_xiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tv_xiaoqu'");
        view = finder.findOptionalView(source, R.id.tv_buju, null);
        target.tv_buju = finder.castView(view, R.id.tv_buju, "field 'tv_buju'");
        view = finder.findOptionalView(source, R.id.tv_area, null);
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
        view = finder.findOptionalView(source, R.id.tv_gongyu, null);
        target.tv_gongyu = finder.castView(view, R.id.tv_gongyu, "field 'tv_gongyu'");
        view = finder.findOptionalView(source, R.id.tv_zhuangxiu, null);
        target.tv_zhuangxiu = finder.castView(view, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'");
        view = finder.findOptionalView(source, R.id.tv_diqu, null);
        target.tv_diqu = finder.castView(view, R.id.tv_diqu, "field 'tv_diqu'");
        view = finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findOptionalView(source, R.id.ll_postion, null);
        target.ll_postion = finder.castView(view, R.id.ll_postion, "field 'll_postion'");
        // view_line is declared as a plain View, so the found view is assigned directly with no
        // cast; it is still null when the id is absent.
        view = finder.findOptionalView(source, R.id.view_line, null);
        target.view_line = view;
    }

    @Override
    public void unbind(T target) {
        // unbind resets the same twelve fields that bind set, so the holder no longer refers to
        // the row's views.
        target.iv_image = null;
        target.iv_play = null;
        target.tv_leixing = null;
        target.tv_xiaoqu = null;
        target.tv_buju = null;
        target.tv_area = null;
        target.tv_gongyu = null;
        target.tv_zhuangxiu = null;
        target.tv_diqu = null;
        target.tv_price = null;
        target.ll_postion = null;
        target.view_line = null;
    }
}
