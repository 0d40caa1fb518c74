/*
 * Robolectric tests of MainActivity for a logged-in user: publishing a listing and a post through
 * the first two items of the 发布 dialog, and the chat connection the home opens. logIn runs before
 * each test and resets chat and SMS state, logs in, fixes the region in the app model and grants
 * permissions. fabu and choose drive the dialog and the wheel pickers. A screen started for result
 * is never run by Robolectric: the test takes the recorded request, starts that screen itself,
 * then feeds its result back with receiveResult.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.FollowAdapter;
import com.ixvafen.baobao.adapter.QualityAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;


import cn.smssdk.SMSSDK;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity after log in: its 发布 entries, and the chat connection it makes. */
public class MainTest extends ScreenTest {
    /**
     * The user logged in before each test; its memberId, as a string, is the chat user id the
     * second test waits for and kicks off.
     */
    private UserBean me;

    @Before
    public void logIn() {
        // Both resets run before loggedIn, so the login starts with a reset chat client and with
        // no SMS event handlers.
        RongIM.reset();
        SMSSDK.unregisterAllEventHandler();
        me = loggedIn("13800000013", "pw1234");
        me.userName = "我";
        // The region is stored in the model before any screen starts, so every screen these tests
        // open reads 上海市/黄浦区.
        BaseApp.getModel().setProvince("上海市");
        BaseApp.getModel().setCity("上海市");
        BaseApp.getModel().setDistrict("黄浦区");
        // Granting these through the application shadow lets the screens' permission checks pass
        // without a dialog; location is granted only in the test that needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** 发布, then the choice. */
    private static <T extends android.app.Activity> T fabu(MainActivity main, int choice, Class<T> screen) {
        // Assumes the click leaves an alert dialog as the latest one; getLatestAlertDialog reads
        // whichever dialog was shown last.
        click(main, R.id.tv_fabu);
        // Item 0 leads to FaBuFangActivity and item 1 to FaBuRiZhiActivity, as the two calls in
        // the first test show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        return next(main, screen);
    }

    private static void choose(String value) {
        // select returns false when the value isn't offered in column 0, and assertTrue then fails
        // the test at this point instead of at a later check.
        assertTrue(WheelPicker.getLatest().select(0, value));
        WheelPicker.getLatest().confirm();
    }

    @Test
    public void publishAListingAndWriteAPostFromMain() throws Exception {
        // nothing located by hand: the home locates the member when it first shows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The controller is kept, not just the activity, so the home can be paused and resumed
        // once the listing is published.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();

        FaBuFangActivity fabu = fabu(main, 0, FaBuFangActivity.class);
        click(fabu, R.id.ll_type);
        choose("求租");
        type(fabu, R.id.et_title, "求租一室");
        click(fabu, R.id.et_name);
        // Clicking et_name recorded a start-for-result; its intent starts the estate picker here,
        // and the same intent is passed back below so the form matches the result to its request.
        ShadowActivity.IntentForResult request = shadowOf(fabu).getNextStartedActivityForResult();
        SelectXiaoQuActivity select = start(SelectXiaoQuActivity.class, request.intent);
        type(select, R.id.et_content, "外滩附近");
        click(select, R.id.tv_sure);
        shadowOf(fabu).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        click(fabu, R.id.ll_hu);
        choose("一居室");
        click(fabu, R.id.ll_zujin);
        choose("1000-2000元");
        type(fabu, R.id.tv_username, "王先生");
        type(fabu, R.id.tv_tel, "13900000001");
        click(fabu, R.id.ll_shenfen);
        choose("个人");
        fabu.iv_img.performClick();
        pick(fabu, picture("a.jpg"));
        click(fabu, R.id.tv_code);
        type(fabu, R.id.et_code, smsCode(null));
        click(fabu, R.id.tv_sure);
        // The form finishes only after it has submitted, so the wait marks the moment the server
        // holds the new need.
        waitFor(fabu::isFinishing);
        // back on the home: the wanted list shows it
        controller.pause().resume();
        final RecyclerView needs = (RecyclerView) main.findViewById(R.id.recycle_view_need);
        waitFor(() -> ((QualityAdapter) needs.getAdapter()).mData.size() == 1);
        // Ties the single row to the first need in the server store, not just to a count of one.
        assertEquals(server.store.needs.get(0).needId, ((QualityAdapter) needs.getAdapter()).mData.get(0).needId);

        FaBuRiZhiActivity write = fabu(main, 1, FaBuRiZhiActivity.class);
        // The post screen is opened with "from" = "send"; PlaceCardVideoTest starts it with that
        // same extra.
        assertEquals("send", write.getIntent().getStringExtra("from"));
        write.et_context.setText("今天签约了");
        click(write, R.id.ll_location);
        ShadowActivity.IntentForResult where = shadowOf(write).getNextStartedActivityForResult();
        final SendLocationActivity map = start(SendLocationActivity.class, where.intent);
        // tv_edit hands back the selected place, so the wait makes sure the place list has loaded
        // before it is pressed.
        waitFor(() -> map.locationAdapter.mData.size() > 0);
        click(map, R.id.tv_edit);
        shadowOf(write).receiveResult(where.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        click(write, R.id.tv_edit);
        waitFor(write::isFinishing);
        assertEquals(map.locationAdapter.mData.get(0).name, server.store.bbs.get(0).address);
        // The post's latitude must lie within 0.01 of 31.2304, for example 31.231 passes and 31.25
        // fails.
        assertEquals(31.2304, server.store.bbs.get(0).lat, 0.01);
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        // Running the main looper until idle lets the tab switch finish its posted work before the
        // feed is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycle_view);
        // The adapter is checked for null first, because the feed may not have an adapter yet just
        // after the tab switch.
        waitFor(() -> feed.getAdapter() != null && ((FollowAdapter) feed.getAdapter()).mData.size() == 1);
        assertEquals("今天签约了", ((FollowAdapter) feed.getAdapter()).mData.get(0).content);
    }

    @Test
    public void theChatConnectsForTheLoggedInUserUntilKickedOff() throws Exception {
        // The author goes into the server's user list so the server can answer the chat's lookup
        // for this id.
        UserBean author = server.store.newUser("作者");
        server.store.users.add(author);
        MainActivity main = start(MainActivity.class, new Intent());
        // Waits until the chat client reports this member's id, which shows that the home
        // connected with the logged-in user.
        waitFor(() -> String.valueOf(me.memberId).equals(RongIMClient.getInstance().getCurrentUserId()));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        // the home answers the chat's questions about users from the server
        final String id = String.valueOf(author.memberId);
        // The first lookup returns null while the later ones return the server's name, so user
        // info arrives asynchronously after it is first asked for.
        assertNull(RongIM.getInstance().getUserInfo(id));
        waitFor(() -> RongIM.getInstance().getUserInfo(id) != null);
        assertEquals("作者", RongIM.getInstance().getUserInfo(id).getName());

        // Clearing earlier starts means the next started activity checked below can only come from
        // the kick-off.
        shadowOf(main).clearNextStartedActivities();
        // Another client logging in with the same id makes the home, once the looper is idle, open
        // LoginActivity, finish, and clear the login and its token.
        RongIMClient.otherClientLogin(String.valueOf(me.memberId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertNull(BaseApp.getModel().getToken());
    }
}
