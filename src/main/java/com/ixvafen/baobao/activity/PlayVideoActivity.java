/*
 * Plays one video: initAllMembersView reads the cover path and the video URL from the "imagePath"
 * and "videoUrl" extras, then initVideo sets up the SampleVideo player and starts playback at
 * once. The lifecycle overrides pause and resume the player along with the screen, and on destroy
 * they release it only while it is in a playing state. The back image closes the screen.
 */
package com.ixvafen.baobao.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BasePresenter;
import com.ixvafen.baobao.base.ToolBarActivity;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.video.SampleVideo;

public class PlayVideoActivity extends ToolBarActivity {
    /**
     * Filled by PlayVideoActivity$$ViewBinder; it must be non-null when initAllMembersView sets
     * its click listener.
     */
    ImageView iv_fanhui;

    public SampleVideo gsy_video;
    public String imagePath;
    public String videoUrl;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        gsy_video = (SampleVideo) findViewById(R.id.gsy_video);
        imagePath = getIntent().getStringExtra("imagePath");
        videoUrl = getIntent().getStringExtra("videoUrl");
        initVideo(imagePath, videoUrl);
        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_playvideo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        gsy_video.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gsy_video.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only when the player reports a playing state.
        if (gsy_video.isInPlayingState()) {
            gsy_video.release();
        }
    }

    public void initVideo(String imagePath, String videoUrl) {

        // The cover view crops to fill the player and is loaded with mode 2 before it is handed to
        // the player.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TextUtil.getImagePath(getContext(), imagePath, imageView, 2);
        //设置封面
        gsy_video.setThumbImageView(imageView);
        // The player's own back control is hidden, so iv_fanhui is the only way back.
        gsy_video.back.setVisibility(View.GONE);
        //是否可以滑动界面更改进度，声音等
        gsy_video.setIsTouchWiget(true);
        gsy_video.setRotateViewAuto(false);
        gsy_video.setLockLand(false);
        //全屏动画
        gsy_video.setShowFullAnimation(false);
        gsy_video.setAutoFullWithSize(false);
        //是否需要全屏锁定屏幕功能
        gsy_video.setNeedLockFull(false);
        //滑动进度条得到的各个参数
        gsy_video.setSeekRatio(1);
        // setUp must come before startPlayLogic, which plays whatever URL was set up.
        gsy_video.setUp(videoUrl);
        //开始播放
        gsy_video.startPlayLogic();
    }
}
