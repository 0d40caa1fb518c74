/*
 * Binds the picture screen's pager: bind finds the required viewpager view in source through
 * ButterKnife's Finder, casts it to ViewPager and stores it on the target, and unbind sets that
 * field back to null.
 */
package com.ixvafen.baobao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class PicsActivity$$ViewBinder<T extends PicsActivity> implements ButterKnife.ViewBinder<T> {
    public PicsActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.viewpager = (ViewPager)finder.castView( (View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    public void unbind(T target) {
        target.viewpager = null;
    }
}
