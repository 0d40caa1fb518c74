/*
 * Robolectric tests drive the circle tab of MainActivity against server.store. Each test seeds the
 * store, opens the tab through circle(), waits on the adapters' mData, then taps views and checks
 * both the screen and the store. The @Before method logs in, adds an author that me follows and
 * sets the city. circle() keeps the ActivityController in a field so the @After method can tear
 * the activity down. list() picks the follow feed or the quality listings, and doubleTap() and
 * top() send touch events and force a layout so scroll positions can be read.
 */
package com.ixvafen.baobao.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.QuanZiDegitalActivity;
import com.ixvafen.baobao.activity.ScreenTest;
import com.ixvafen.baobao.adapter.FollowAdapter;
import com.ixvafen.baobao.adapter.QualityAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.FollowBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.PictureBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.Store;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab: the follow feed (like, dislike, repost), the quality listings, back to top. */
public class CircleTest extends ScreenTest {
    private UserBean me;
    private UserBean author;
    /**
     * Set only by circle(), so it stays null in a test that never opens the tab, which is why
     * close() checks it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void users() {
        RongIM.reset();
        me = loggedIn("13800000012", "pw1234");
        author = server.store.newUser("作者");
        server.store.users.add(author);
        // Makes me follow author, so author's posts are the ones the follow feed is expected to
        // show.
        Store.Follow follow = new Store.Follow();
        follow.memberId = me.memberId;
        follow.fid = author.memberId;
        server.store.follows.add(follow);
        // The quality listings seeded later carry addresses in this same city.
        BaseApp.getModel().setCity("上海市");
    }

    @After
    public void close() {
        if (controller != null) {
            // Walks the activity down the lifecycle in order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    /** The circle tab, opened from the tab bar. */
    private QuanZiFragment circle() {
        // setup() takes the activity through create, start and resume, so the tab bar exists
        // before the click.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((ViewGroup) controller.get().findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        // Runs the queued main-looper work so the fragment switch caused by the click has happened
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 relies on MainActivity adding its tab fragments in tab-bar order.
        return (QuanZiFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
    }

    private static RecyclerView list(QuanZiFragment circle, int tab) {
        // Tab 0 is the follow feed and tab 1 the quality listings, in the order of the circle
        // fragment's child fragments. The child's view must already exist, or getView() returns
        // null.
        return (RecyclerView) circle.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycle_view);
    }

    /**
     * Adds a post by author with count pictures under the store's Uploads path; for example, count
     * 3 gives Uploads/0.jpg, 1.jpg and 2.jpg. Type 1 is the kind given to picture posts here,
     * while video posts use 2. The same URL goes into both imagepath and imgpath.
     */
    private FollowBean picturePost(int count) {
        FollowBean post = server.store.addPost(author, "三张照片");
        post.type = 1;
        for (int i = 0; i < count; i++) {
            PictureBean p = new PictureBean();
            p.imagepath = server.baseUrl() + "Uploads/" + i + ".jpg";
            p.imgpath = p.imagepath;
            post.images.add(p);
        }
        return post;
    }

    @Test
    public void followFeedLikeDislikeAndRepost() throws Exception {
        // The 999 memberId belongs to no member that me follows, so the feed must leave this post
        // out.
        server.store.addPost(server.store.newUser("路人"), "不关注的人").memberId = 999;
        // a followed member who hides their diary from me
        UserBean shy = server.store.newUser("不给看");
        server.store.users.add(shy);
        Store.Follow follow = new Store.Follow();
        follow.memberId = me.memberId;
        follow.fid = shy.memberId;
        server.store.follows.add(follow);
        // The same follow row also goes into hides, so shy's post must be left out even though me
        // follows shy.
        server.store.hides.add(follow);
        server.store.addPost(shy, "隐藏的日志");
        final FollowBean post = picturePost(3);
        QuanZiFragment circle = circle();
        final RecyclerView feed = list(circle, 0);
        final FollowAdapter adapter = (FollowAdapter) feed.getAdapter();
        // Only the picture post should arrive, because the 999 post and shy's hidden post are both
        // filtered out.
        waitFor(() -> adapter.mData.size() == 1);
        View row = row(feed, 0);
        assertEquals("三张照片", text(row.findViewById(R.id.tv_content)));
        // three pictures make one row
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.gi_pics)).getChildCount());

        // Like first, then dislike. Each waitFor fetches the row again, and the two asserts after
        // them read the store's copy of the post to show that the counts were saved.
        row.findViewById(R.id.ll_dianzan).performClick();
        waitFor(() -> "1".equals(text(row(feed, 0).findViewById(R.id.tv_dianzan))));
        row(feed, 0).findViewById(R.id.ll_jidan).performClick();
        waitFor(() -> "1".equals(text(row(feed, 0).findViewById(R.id.tv_jidan))));
        assertEquals("1", post.good);
        assertEquals("1", post.bad);

        row(feed, 0).findViewById(R.id.ll_zhuanfa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The repost asks for confirmation in an AlertDialog; the idle() above lets the dialog
        // show before it is read.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否转发该动态到我的圈子？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The repost is prepended: the feed grows to two, my repost sits at position 0 naming its
        // source, and the original post's repost count in the store becomes 1.
        waitFor(() -> adapter.mData.size() == 2);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertEquals(me.memberId, adapter.mData.get(0).memberId);
        assertEquals("转发自作者", text(row(feed, 0).findViewById(R.id.tv_zhuanfazi)));
        assertEquals("1", post.zhuanfa);

        // The original post is now at position 1. Tapping it opens the detail screen with its
        // bbsId, and that screen's picture grid should also show one row for the three pictures.
        row(feed, 1).performClick();
        final QuanZiDegitalActivity detail = next(controller.get(), QuanZiDegitalActivity.class);
        assertEquals(post.bbsId, detail.getIntent().getIntExtra("bbsId", 0));
        final ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.gi_pics);
        waitFor(() -> pictures.getChildCount() > 0);
        assertEquals(1, pictures.getChildCount());
    }

    /**
     * Sends two taps 100 ms apart, each an ACTION_DOWN followed 50 ms later by an ACTION_UP, at
     * 0/50 and 100/150 ms after now, all sharing the same downTime. This close spacing is what
     * makes the pair read as a double tap. idleFor then runs three seconds of main-looper time so
     * the scroll and any delayed callbacks finish.
     */
    private static void doubleTap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100 * i, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100 * i + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Forces an exact 480x800 measure and layout so the LinearLayoutManager places its children
     * for the current scroll. findFirstVisibleItemPosition reads those children and returns
     * RecyclerView.NO_POSITION when none are laid out.
     */
    private static int top(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void qualityListingsAndTheDoubleTapBackToTop() throws Exception {
        // Seeds 25 recommended listings and one ordinary listing, all in the chosen city, plus 25
        // posts by me. Both lists are expected to show a first page of 20.
        for (int i = 0; i < 25; i++) {
            NeedBean sale = server.store.addListing(1, me, "优质房源" + i);
            sale.address = "上海市黄浦区";
            ((Store.Listing) sale).recommend = true;
        }
        server.store.addListing(1, me, "普通房源").address = "上海市黄浦区";
        for (int i = 0; i < 25; i++) {
            server.store.addPost(me, "日志" + i);
        }
        QuanZiFragment circle = circle();
        final RecyclerView feed = list(circle, 0);
        // Waits for the follow feed's first page before switching tabs, so the feed's later scroll
        // position means something.
        waitFor(() -> ((FollowAdapter) feed.getAdapter()).mData.size() == 20);
        tap(circle.getView(), R.id.tv_quality);
        final RecyclerView quality = list(circle, 1);
        final QualityAdapter adapter = (QualityAdapter) quality.getAdapter();
        waitFor(() -> adapter.mData.size() == 20);
        // The quality list is expected to begin with the last recommended listing added (builds
        // index 24), so it runs newest first, and the ordinary listing is not among the 20.
        assertEquals(server.store.builds.get(24).buildId, adapter.mData.get(0).buildId);

        // the double tap scrolls the shown tab only
        feed.scrollToPosition(19);
        quality.scrollToPosition(19);
        row(quality, 19);
        // The double tap goes to the toolbar, not to a list. Only the quality tab, the one on
        // screen, must return to position 0; the feed keeps a first visible position above 0.
        doubleTap(circle.getView().findViewById(R.id.toolbar));
        assertEquals(0, top(quality));
        assertEquals(true, top(feed) > 0);

        // Row 0 is the listing at builds index 24, so DetailsActivity must receive its buildId as
        // houseId.
        row(quality, 0).performClick();
        DetailsActivity details = next(controller.get(), DetailsActivity.class);
        assertEquals(server.store.builds.get(24).buildId, details.getIntent().getIntExtra("houseId", 0));
    }

    @Test
    public void saveAVideoFromTheFeed() throws Exception {
        FollowBean post = server.store.addPost(author, "看房视频");
        post.type = 2;
        post.video = new PictureBean();
        // Stores six bytes behind the video URL and one byte behind the cover. The saved file's
        // length of 6 later shows that the video bytes, not the cover, were written.
        server.store.files.put("Uploads/v.mp4", new byte[]{1, 2, 3, 4, 5, 6});
        server.store.files.put("Uploads/v.jpg", new byte[]{9});
        post.video.videopath = server.baseUrl() + "Uploads/v.mp4";
        // The cover path is relative to the store, while the video path is absolute.
        post.video.imagepath = "Uploads/v.jpg";
        QuanZiFragment circle = circle();
        final RecyclerView feed = list(circle, 0);
        waitFor(() -> ((FollowAdapter) feed.getAdapter()).mData.size() == 1);
        // A long press on the video shows the fragment's popup window; its save button is reached
        // through window's content view.
        row(feed, 0).findViewById(R.id.gi_img).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(circle.window.getContentView(), R.id.tv_save);
        // The toast carries the saved path after a fixed prefix. Cutting off that prefix leaves
        // the file path, whose length must equal the six stored bytes.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("视频已保存到"));
        assertEquals(6, new File(ShadowToast.getTextOfLatestToast().substring("视频已保存到".length())).length());
    }
}
