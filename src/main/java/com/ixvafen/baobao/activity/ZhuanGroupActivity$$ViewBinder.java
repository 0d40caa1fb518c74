/*
 * Connects ZhuanGroupActivity to its layout through ButterKnife. bind looks up each annotated view
 * in source, casts it and stores it in the matching field on target. It then routes clicks on the
 * three section header rows (ll_guan, ll_jia, ll_jian) to target.tab. unbind clears the stored
 * view references so the activity no longer holds them.
 */
package com.ixvafen.baobao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class ZhuanGroupActivity$$ViewBinder<T extends ZhuanGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, with the quoted text in the
        // message. castView then converts the view to the field's declared type, such as
        // ImageView, TextView or RecyclerView.
        view = finder.findRequiredView(source, R.id.iv_jian, "field 'iv_jian'");
        target.iv_jian = finder.castView(view, R.id.iv_jian, "field 'iv_jian'");
        view = finder.findRequiredView(source, R.id.iv_guan, "field 'iv_guan'");
        target.iv_guan = finder.castView(view, R.id.iv_guan, "field 'iv_guan'");
        view = finder.findRequiredView(source, R.id.iv_jia, "field 'iv_jia'");
        target.iv_jia = finder.castView(view, R.id.iv_jia, "field 'iv_jia'");
        view = finder.findRequiredView(source, R.id.tv_jian, "field 'tv_jian'");
        target.tv_jian = finder.castView(view, R.id.tv_jian, "field 'tv_jian'");
        view = finder.findRequiredView(source, R.id.tv_guan, "field 'tv_guan'");
        target.tv_guan = finder.castView(view, R.id.tv_guan, "field 'tv_guan'");
        view = finder.findRequiredView(source, R.id.tv_jia, "field 'tv_jia'");
        target.tv_jia = finder.castView(view, R.id.tv_jia, "field 'tv_jia'");
        view = finder.findRequiredView(source, R.id.recycle_view_jian, "field 'recycle_view_jian'");
        target.recycle_view_jian = finder.castView(view, R.id.recycle_view_jian, "field 'recycle_view_jian'");
        view = finder.findRequiredView(source, R.id.recycle_view_guan, "field 'recycle_view_guan'");
        target.recycle_view_guan = finder.castView(view, R.id.recycle_view_guan, "field 'recycle_view_guan'");
        view = finder.findRequiredView(source, R.id.recycle_view_jia, "field 'recycle_view_jia'");
        target.recycle_view_jia = finder.castView(view, R.id.recycle_view_jia, "field 'recycle_view_jia'");
        view = finder.findRequiredView(source, R.id.ll_guan, "method 'tab'");
        // Each header row gets its own debouncing listener, which ignores a rapid repeat click.
        // All three call the same tab method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tab(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jia, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tab(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jian, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tab(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the nine view fields are cleared here. The click listeners set in bind remain
        // attached to their views.
        target.iv_jian = null;
        target.iv_guan = null;
        target.iv_jia = null;
        target.tv_jian = null;
        target.tv_guan = null;
        target.tv_jia = null;
        target.recycle_view_jian = null;
        target.recycle_view_guan = null;
        target.recycle_view_jia = null;
    }
}
