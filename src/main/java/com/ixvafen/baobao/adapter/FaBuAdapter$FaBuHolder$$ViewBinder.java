/*
 * Binds a FaBuHolder's views. iv_img is optional and stays null if its id is absent. R.id.iv_del
 * (stored in video_del) and R.id.v_back are required, so findRequiredView throws if the layout
 * lacks them. v_back is kept as a plain View without a cast, and unbind clears all three.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class FaBuAdapter$FaBuHolder$$ViewBinder<T extends FaBuAdapter.FaBuHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findOptionalView(source, R.id.iv_img, null);
        target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'video_del'");
        target.video_del = finder.castView(view, R.id.iv_del, "field 'video_del'");
        view = finder.findRequiredView(source, R.id.v_back, "field 'v_back'");
        target.v_back = view;
    }

    @Override
    public void unbind(T target) {
        target.iv_img = null;
        target.video_del = null;
        target.v_back = null;
    }
}
