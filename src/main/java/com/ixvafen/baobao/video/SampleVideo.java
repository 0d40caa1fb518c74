/*
 * A FrameLayout that stacks a VideoView, an optional cover view and a back ImageView, with thin
 * play, pause, resume and release calls over the VideoView. The playing flag records that playback
 * was started and not yet released. onVideoResume relies on that flag, so a player that was never
 * started, or was already released, does not restart.
 */
package com.ixvafen.baobao.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * 视频播放器：系统 VideoView 播放，播放前显示封面；back 是播放器上的返回键
 */
public class SampleVideo extends FrameLayout {
    public ImageView back;
    private VideoView video;
    private View thumb;
    private boolean playing;

    public SampleVideo(Context context) {
        this(context, null);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        back = new ImageView(context);
        // Added after the video, so it is drawn on top of it.
        addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setThumbImageView(View view) {
        if (thumb != null) {
            removeView(thumb);
        }
        thumb = view;
        // Index 1 places the cover between the video at index 0 and the back button, which stays
        // visible above it. Any previous cover is removed first, so there is only ever one.
        addView(view, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url) {
        video.setVideoPath(url);
    }

    public void startPlayLogic() {
        if (thumb != null) {
            // The cover is hidden once playback starts, and nothing in this class shows it again.
            thumb.setVisibility(View.GONE);
        }
        playing = true;
        video.start();
    }

    public void onVideoPause() {
        // Pausing leaves playing set, so isInPlayingState stays true while paused and
        // onVideoResume restarts playback.
        video.pause();
    }

    public void onVideoResume() {
        if (playing) {
            video.start();
        }
    }

    public boolean isInPlayingState() {
        return playing;
    }

    public void release() {
        // The flag is cleared before stopping, so a later onVideoResume does nothing.
        playing = false;
        video.stopPlayback();
    }

    // 手势、旋转、全屏这些选项由系统 VideoView 自己处理，这里只接收设置
    public void setIsTouchWiget(boolean touchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setSeekRatio(float seekRatio) {
    }
}
