/*
 * Connects a GroupFragment's views to its fields and click handler: bind looks up ten views by
 * resource ID and stores them straight into the fragment's fields, then routes clicks on the four
 * containers ll_jian, ll_guan, ll_jia and ll_creat to GroupFragment.tab. unbind clears those ten
 * field references. Because bind writes the fields directly, they must not be private in
 * GroupFragment, and each ID used here must exist in the bound layout.
 */
package com.ixvafen.baobao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.baobao.R;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the ID is missing from source, using the quoted text to name
    // the field or method in the error; castView casts the view to the field's declared type.
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_creat, "field 'tv_creat'");
    target.tv_creat = finder.castView(view, R.id.tv_creat, "field 'tv_creat'");
    view = finder.findRequiredView(source, R.id.recycle_view_jian, "field 'recycle_view_jian'");
    target.recycle_view_jian = finder.castView(view, R.id.recycle_view_jian, "field 'recycle_view_jian'");
    view = finder.findRequiredView(source, R.id.recycle_view_guan, "field 'recycle_view_guan'");
    target.recycle_view_guan = finder.castView(view, R.id.recycle_view_guan, "field 'recycle_view_guan'");
    view = finder.findRequiredView(source, R.id.recycle_view_jia, "field 'recycle_view_jia'");
    target.recycle_view_jia = finder.castView(view, R.id.recycle_view_jia, "field 'recycle_view_jia'");
    view = finder.findRequiredView(source, R.id.ll_jian, "method 'tab'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls tab once; all four containers share the same tab method,
    // which switches on the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guan, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jia, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_creat, "method 'tab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab(p0);
      }
    });
  }

  /**
   * Clears only the ten view fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.iv_jian = null;
    target.iv_guan = null;
    target.iv_jia = null;
    target.tv_jian = null;
    target.tv_guan = null;
    target.tv_jia = null;
    target.tv_creat = null;
    target.recycle_view_jian = null;
    target.recycle_view_guan = null;
    target.recycle_view_jia = null;
  }
}
