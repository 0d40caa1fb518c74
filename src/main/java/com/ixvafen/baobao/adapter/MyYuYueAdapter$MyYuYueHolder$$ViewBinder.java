/*
 * Wires the six views of one appointment row into a MyYuYueAdapter.MyYuYueHolder and clears them
 * again. ButterKnife.bind in the holder's constructor triggers bind, and unbind drops each
 * reference so the holder stops holding the row's views.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class MyYuYueAdapter$MyYuYueHolder$$ViewBinder<T extends MyYuYueAdapter.MyYuYueHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is optional, so an id absent from the inflated row leaves its field null
        // instead of throwing. castView turns a wrong view type into an error that names the
        // field.
        view = finder.findOptionalView(source, R.id.iv_image, null);
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findOptionalView(source, R.id.tv_addtime, null);
        target.tv_addtime = finder.castView(view, R.id.tv_addtime, "field 'tv_addtime'");
        view = finder.findOptionalView(source, R.id.tv_text_time, null);
        target.tv_text_time = finder.castView(view, R.id.tv_text_time, "field 'tv_text_time'");
        view = finder.findOptionalView(source, R.id.tv_tel, null);
        target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
        view = finder.findOptionalView(source, R.id.tv_time, null);
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findOptionalView(source, R.id.iv_shixiao, null);
        target.iv_shixiao = finder.castView(view, R.id.iv_shixiao, "field 'iv_shixiao'");
    }

    @Override
    public void unbind(T target) {
        target.iv_image = null;
        target.tv_addtime = null;
        target.tv_text_time = null;
        target.tv_tel = null;
        target.tv_time = null;
        target.iv_shixiao = null;
    }
}
