/*
 * Fills the seventeen view fields of a CommentMyHolder from its row layout, and clears them again.
 * bind looks up each id in source through the ButterKnife Finder and casts the result to the
 * field's declared type. unbind sets the same fields back to null. CommentMyHolder's constructor
 * runs this through ButterKnife.bind, so CommentMyAdapter's onBindViewHolder can rely on the
 * fields only once the holder exists.
 */
package com.ixvafen.baobao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class CommentMyAdapter$CommentMyHolder$$ViewBinder<T extends CommentMyAdapter.CommentMyHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is optional. If the layout has no view with an id, findOptionalView yields
     * null and the matching field stays null; the bind itself does not fail. Any later code that
     * touches such a field would then hit a NullPointerException. The string given to castView
     * names the field in the error raised when the found view has the wrong type, for example a
     * TextView under R.id.ll_house.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = (View) finder.findOptionalView(source, R.id.tv_leixing, null);
        target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
        view = (View) finder.findOptionalView(source, R.id.tv_huifu, null);
        target.tv_huifu = finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");
        view = (View) finder.findOptionalView(source, R.id.tv_xiaoqu, null);
        target.tv_xiaoqu = finder.castView(view, R.id.tv_xiaoqu, "field 'tv_xiaoqu'");
        view = (View) finder.findOptionalView(source, R.id.tv_buju, null);
        target.tv_buju = finder.castView(view, R.id.tv_buju, "field 'tv_buju'");
        view = (View) finder.findOptionalView(source, R.id.tv_area, null);
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
        view = (View) finder.findOptionalView(source, R.id.tv_gongyu, null);
        target.tv_gongyu = finder.castView(view, R.id.tv_gongyu, "field 'tv_gongyu'");
        view = (View) finder.findOptionalView(source, R.id.tv_zhuangxiu, null);
        target.tv_zhuangxiu = finder.castView(view, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'");
        view = (View) finder.findOptionalView(source, R.id.tv_diqu, null);
        target.tv_diqu = finder.castView(view, R.id.tv_diqu, "field 'tv_diqu'");
        view = (View) finder.findOptionalView(source, R.id.tv_price, null);
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = (View) finder.findOptionalView(source, R.id.tv_hui, null);
        target.tv_hui = finder.castView(view, R.id.tv_hui, "field 'tv_hui'");
        view = (View) finder.findOptionalView(source, R.id.iv_head, null);
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view = (View) finder.findOptionalView(source, R.id.tv_name, null);
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findOptionalView(source, R.id.tv_time, null);
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findOptionalView(source, R.id.tv_content, null);
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        // ll_house is the block that CommentMyAdapter gives the house-detail click listener.
        view = (View) finder.findOptionalView(source, R.id.ll_house, null);
        target.ll_house = finder.castView(view, R.id.ll_house, "field 'll_house'");
        view = (View) finder.findOptionalView(source, R.id.recycle_view_comment, null);
        target.recycle_view_comment = finder.castView(view, R.id.recycle_view_comment, "field 'recycle_view_comment'");
    }

    /**
     * Sets each field bound above back to null, so the holder no longer references the row's
     * views. The fields listed here must match bind one for one, or a view would stay referenced
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.iv_image = null;
        target.tv_leixing = null;
        target.tv_huifu = null;
        target.tv_xiaoqu = null;
        target.tv_buju = null;
        target.tv_area = null;
        target.tv_gongyu = null;
        target.tv_zhuangxiu = null;
        target.tv_diqu = null;
        target.tv_price = null;
        target.tv_hui = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_content = null;
        target.ll_house = null;
        target.recycle_view_comment = null;
    }
}
