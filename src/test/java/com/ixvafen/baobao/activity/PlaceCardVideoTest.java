/*
 * Robolectric tests of four screens: choosing a post's place on the map, opening a saved place on
 * the map, the QR card on the user's own page, and playing a listing's video. Setup resets chat,
 * logs in and puts a latitude and longitude in the app model, which the map screens start from.
 * Results of screens started for result are handed back by hand with receiveResult, as in the
 * other screen tests.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a post's place on the map, the QR card, playing a listing's video. */
public class PlaceCardVideoTest extends ScreenTest {
    private UserBean me;

    @Before
    public void login() {
        RongIM.reset();
        me = loggedIn("13800000007", "pw1234");
        // The model keeps the position as strings.
        BaseApp.getModel().setLat("31.2304");
        BaseApp.getModel().setLng("121.4737");
    }

    @Test
    public void pickThePlaceOfAPost() throws Exception {
        // Started with "from" = "send", the same extra the home's 发布 entry passes.
        FaBuRiZhiActivity write = start(FaBuRiZhiActivity.class, new Intent().putExtra("from", "send"));
        write.et_context.setText("在这里");
        click(write, R.id.ll_location);
        ShadowActivity.IntentForResult request = shadowOf(write).getNextStartedActivityForResult();
        final SendLocationActivity map = start(SendLocationActivity.class, request.intent);
        waitFor(() -> map.locationAdapter.mData.size() > 0);
        // The first place arrives already selected, so tv_edit returns it without any tap on a
        // row.
        assertTrue(map.locationAdapter.mData.get(0).isSelect);
        String place = map.locationAdapter.mData.get(0).name;
        click(map, R.id.tv_edit);
        assertTrue(map.isFinishing());
        shadowOf(write).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals(place, text(write, R.id.tv_location));

        click(write, R.id.tv_edit);
        waitFor(write::isFinishing);
        FollowBean post = server.store.bbs.get(0);
        assertEquals(place, post.address);
        // The stored latitude must match the chosen place's to within 1e-9, so it is passed
        // through unchanged.
        assertEquals(map.locationAdapter.mData.get(0).lat, post.lat, 1e-9);
    }

    @Test
    public void aPostsPlaceOpensOnTheMap() throws Exception {
        FollowBean post = server.store.addPost(me, "看房");
        // The place is set on the post before the detail screen starts, so the detail's request
        // sees it.
        post.lat = 31.24;
        post.lng = 121.49;
        post.address = "外滩";
        final QuanZiDegitalActivity detail = start(QuanZiDegitalActivity.class, new Intent().putExtra("bbsId", post.bbsId));
        waitFor(() -> detail.quanZiDegitalFollowBean != null);
        detail.tv_from.performClick();
        SendLocationActivity map = next(detail, SendLocationActivity.class);
        // Idling the main looper lets the map screen finish its posted setup before its views are
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Opened from a saved post, the map hides both the place list and the confirm button, so
        // it only shows the place.
        assertEquals(android.view.View.GONE, map.ll_weizhi.getVisibility());
        assertEquals(android.view.View.GONE, map.tv_edit.getVisibility());
    }

    @Test
    public void myQrCard() throws Exception {
        // fid is the user's own memberId, so the page shows the user's own profile with its QR
        // button.
        final SelfInfoActivity page = start(SelfInfoActivity.class, new Intent().putExtra("fid", me.memberId).putExtra("title", "个人信息"));
        // The QR button is clicked only once page.user has loaded.
        waitFor(() -> page.user != null);
        click(page, R.id.iv_erweima);
        ErWeiMaActivity card = next(page, ErWeiMaActivity.class);
        assertEquals("我的二维码", text(card, R.id.tv_head));
        assertEquals("扫一扫二维码，加我好友", text(card, R.id.tv_content));
        // The cast assumes the card shows its code as a BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap();
        assertEquals(700, qr.getWidth());
        click(card, R.id.tv_edit);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playAListingsVideo() throws Exception {
        UserBean owner = server.store.newUser("房东");
        server.store.users.add(owner);
        NeedBean row = server.store.addListing(3, owner, "带视频");
        row.video = new PictureBean();
        row.video.videopath = server.baseUrl() + "Uploads/tour.mp4";
        // type 3 makes the details screen look the listing up by rentId, matching the kind 3
        // listing added above.
        final DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("type", 3).putExtra("houseId", row.rentId));
        waitFor(() -> details.detailsBean != null);
        click(details, R.id.iv_play);
        PlayVideoActivity player = next(details, PlayVideoActivity.class);
        assertTrue(player.gsy_video.isInPlayingState());
        // The player's first child is taken as its VideoView; Robolectric's video shadow records
        // the path and play state set on it.
        VideoView video = (VideoView) player.gsy_video.getChildAt(0);
        assertEquals(row.video.videopath, shadowOf(video).getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
