/*
 * Binds the cover image and the delete icon of a video row into its holder by id, and nulls both
 * fields on unbind.
 */
package com.ixvafen.baobao.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.baobao.R;

public class VideoAdapter$VideoHolder$$ViewBinder<T extends VideoAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.iv_video, null);
        target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
        // Unlike iv_video, the delete icon is a required lookup: a layout without video_del makes
        // binding fail instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.video_del, "field 'video_del'");
        target.video_del = finder.castView(view, R.id.video_del, "field 'video_del'");
    }

    @Override
    public void unbind(T target) {

        target.iv_video = null;
        target.video_del = null;
    }
}
