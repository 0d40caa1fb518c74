/*
 * Binds the video screen's back image: bind finds the required iv_fanhui view through
 * ButterKnife's Finder, casts it to ImageView and stores it on the target, and unbind clears it to
 * null.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ButterKnife.ViewBinder<T> {
    public PlayVideoActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.iv_fanhui = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui'"), R.id.iv_fanhui, "field 'iv_fanhui'");
    }

    public void unbind(T target) {
        target.iv_fanhui = null;
    }
}
