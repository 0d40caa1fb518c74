/*
 * These tests drive the me tab of MainActivity and the screens it opens against the backend
 * server. The user logged in before each test is the same object that loggedIn put into
 * server.store.users, so edits the app sends show up on it directly, and waitFor polls its fields.
 * Comments and bookings are first made through the app's own screens, with UserUtil switched to
 * the acting user and back to me afterwards. Lists are read through their adapters' mData. The
 * badges are seeded from server.store.notice and checked to drop once the screen that reads them
 * has been shown or left.
 */
package com.ixvafen.baobao.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddBangActivity;
import com.ixvafen.baobao.activity.CommentActivity;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.activity.ErWeiMaActivity;
import com.ixvafen.baobao.activity.FenSiActivity;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.MyFaBuActivity;
import com.ixvafen.baobao.activity.MyFollowActivity;
import com.ixvafen.baobao.activity.OpintionActivity;
import com.ixvafen.baobao.activity.RenZhengActivity;
import com.ixvafen.baobao.activity.RiZhiActivity;
import com.ixvafen.baobao.activity.ScreenTest;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.activity.SettingActivity;
import com.ixvafen.baobao.activity.TiXianActivity;
import com.ixvafen.baobao.activity.ToCommentActivity;
import com.ixvafen.baobao.activity.VipActivity;
import com.ixvafen.baobao.activity.VisiterActivity;
import com.ixvafen.baobao.activity.WebUrlActivity;
import com.ixvafen.baobao.activity.YuYueActivity;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.beans.CommentMyBean;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.utils.UserUtil;
import com.ixvafen.baobao.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import backend.Store;
import cn.smssdk.SMSSDK;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab (我的): the profile and its edits, the badges, and the lists and screens it opens. */
public class MeTest extends ScreenTest {
    private UserBean me;
    private UserBean wang;

    @Before
    public void logIn() {
        RongIM.reset();
        SMSSDK.unregisterAllEventHandler();
        me = loggedIn("13800000031", "pw1234");
        me.userName = "小明";
        // The name is set after loggedIn already stored the user, so it is stored again for the
        // tab to read.
        UserUtil.putUser(me);
        // Wang exists only on the server. He is never logged in unless a helper switches UserUtil
        // to him.
        wang = server.store.newUser("老王");
        server.store.users.add(wang);
    }

    /** The me tab of the MainActivity, selected. */
    private static SelfFragment selfTab(MainActivity main) {
        // Selecting the tab by its label creates the fragment. The loop then finds it among all
        // the fragments MainActivity holds and fails the test if none is a SelfFragment.
        tapText(main.findViewById(R.id.ll_tabs), "我的");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfFragment) {
                return (SelfFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    /** The me tab, its profile loaded. */
    private static SelfFragment meTab(MainActivity main) throws Exception {
        final SelfFragment self = selfTab(main);
        // userBean stays null until the profile request answers, so fields read before that would
        // be empty.
        waitFor(() -> self.userBean != null);
        return self;
    }

    /** Types into the edit dialog the tab opened and confirms it. */
    private static void answer(String text) {
        // The edit dialog is whichever dialog the last tap opened, so answer must directly follow
        // the tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_edit)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View screen) {
        // This reads the adapter's backing list, not the views, so it counts every loaded row even
        // when none is laid out yet. The list's id is recycle_view on every screen this is used
        // for.
        return ((BaseAdapter) ((RecyclerView) screen.findViewById(R.id.recycle_view)).getAdapter()).mData;
    }

    @Test
    public void profileFromTheStoreEditedAndShownAgain() throws Exception {
        // These are set on the stored user before MainActivity starts, so the first profile load
        // carries them.
        me.nickName = "好房找我";
        me.weixin = "xm123";
        me.intro = "十年中介";
        me.pag = "诚信";
        final SelfFragment self = meTab(start(MainActivity.class, new Intent()));
        assertEquals("小明", text(self.tv_name));
        assertEquals("好房找我", text(self.tv_qianming));
        assertEquals("xm123", text(self.tv_wx));
        assertEquals("十年中介", text(self.tv_miaoshu));
        // pag holds the single tag 诚信, so one tag view is shown.
        assertEquals(1, self.wordWrapViews.getChildCount());
        View tab = self.getView();

        tap(tab, R.id.tv_nickname);
        answer("大明");
        tap(tab, R.id.ll_qianming);
        answer("专做学区房");
        tap(tab, R.id.ll_wx);
        answer("dm456");
        tap(tab, R.id.ll_tel);
        answer("13900000031");
        tap(tab, R.id.tv_miaoshu);
        answer("只做浦东");
        // The 女 row sets sex at once, with no dialog to answer.
        tap(tab, R.id.ll_nv);
        // The eye icon turns the public phone flag on, which becomes opentel 1.
        tap(tab, R.id.iv_gongkai);
        // Each edit is a separate request, so the test waits for all of them on the server's copy
        // rather than checking after each one.
        waitFor(() -> "大明".equals(me.userName) && "专做学区房".equals(me.nickName) && "dm456".equals(me.weixin)
                && "13900000031".equals(me.tels) && "只做浦东".equals(me.intro) && "女".equals(me.sex) && me.opentel == 1);

        tap(tab, R.id.ll_birthday);
        // Column 0 of the wheel is the year. The stored date then starts with 1990年.
        WheelPicker.getLatest().select(0, "1990");
        WheelPicker.getLatest().confirm();
        waitFor(() -> me.born != null && me.born.startsWith("1990年"));
        tap(tab, R.id.ll_type);
        waitFor(() -> self.window != null);
        ViewGroup tags = (ViewGroup) self.window.getContentView().findViewById(R.id.wordWrapView);
        // The tag window offers six tags. Child 1 adds 专业 after the existing 诚信, joined by a
        // comma, as the wait below expects.
        assertEquals(6, tags.getChildCount());
        tags.getChildAt(1).performClick();
        tap(self.window.getContentView(), R.id.tv_sure);
        waitFor(() -> "诚信,专业".equals(me.pag));

        tap(tab, R.id.iv_head);
        // The picked head picture is uploaded, so the stored img becomes a URL under the server's
        // Uploads folder.
        pick(self.getActivity(), picture("head.jpg"));
        waitFor(() -> me.img.startsWith(server.baseUrl() + "Uploads/"));
        tap(tab, R.id.iv_bianji);
        pick(self.getActivity(), picture("back.jpg"));
        waitFor(() -> me.background != null && me.background.endsWith("back.jpg"));

        // the profile comes back from the store after each change
        waitFor(() -> self.userBean.background != null && self.userBean.background.equals(me.background));
        assertEquals("大明", text(self.tv_name));
        assertEquals("13900000031", text(self.tv_tel));
        assertEquals(me.born, text(self.tv_birthday));
        // Two tags, 诚信 and 专业, now give two tag views.
        assertEquals(2, self.wordWrapViews.getChildCount());
    }

    /** The author comments on the rental from its detail page's comment screen. */
    private MoreBean comment(UserBean author, NeedBean row, String content) throws Exception {
        UserUtil.putUser(author);
        ToCommentActivity write = start(ToCommentActivity.class, new Intent().putExtra("type", 3).putExtra("id", row.rentId));
        type(write, R.id.et_context, content);
        click(write, R.id.tv_edit);
        waitFor(write::isFinishing);
        UserUtil.putUser(me);
        return server.store.houseComments.get(server.store.houseComments.size() - 1);
    }

    @Test
    public void commentsOnMeAndMineAndAReply() throws Exception {
        // Wang comments on my rental. This is the comment on me that the badge counts and that
        // gets a reply.
        MoreBean onMine = comment(wang, server.store.addListing(3, me, "整租一室"), "能养猫吗");
        comment(me, server.store.addListing(3, wang, "合租主卧"), "押几付几");
        // as the log in left them: the notice counters from My/remind
        UserUtil.putNotice(server.store.notice(me.memberId));
        // The controller is kept so the screen can be paused and resumed later to refresh the
        // badge.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        SelfFragment self = meTab(controller.get());
        assertEquals(View.VISIBLE, self.tv_number.getVisibility());
        // One comment was made on my listing, so the badge reads 1. My own comment on wang's
        // listing is not counted.
        assertEquals("1", text(self.tv_number));

        tap(self.getView(), R.id.ll_pinglun);
        CommentActivity comments = next(controller.get(), CommentActivity.class);
        final View onMe = comments.getSupportFragmentManager().getFragments().get(0).getView();
        final View written = comments.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> rows(onMe).size() == 1 && rows(written).size() == 1);
        assertEquals("能养猫吗", text(row(onMe.findViewById(R.id.recycle_view), 0).findViewById(R.id.tv_content)));
        assertEquals("押几付几", text(row(written.findViewById(R.id.recycle_view), 0).findViewById(R.id.tv_content)));

        // reply: the bar opens for that comment; an empty reply is not sent
        tap(row(onMe.findViewById(R.id.recycle_view), 0), R.id.tv_hui);
        assertEquals(View.VISIBLE, onMe.findViewById(R.id.ll_comment).getVisibility());
        // With the reply field still empty, sending only shows the toast and sends no request.
        tap(onMe, R.id.tv_send);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) onMe.findViewById(R.id.et_content)).setText("可以");
        tap(onMe, R.id.tv_send);
        waitFor(() -> "可以".equals(((CommentMyBean) rows(onMe).get(0)).son.content));
        // The reply is stored on the same comment object that comment returned, so its son holds
        // the text.
        assertEquals("可以", onMine.son);
        assertEquals(View.GONE, onMe.findViewById(R.id.ll_comment).getVisibility());
        View shown = row(onMe.findViewById(R.id.recycle_view), 0);
        // A reply line reads replier, 回复, commenter, a colon, then the text. The reply button is
        // hidden once a comment has its answer.
        assertEquals("小明 回复 老王:可以", text(shown.findViewById(R.id.tv_huifu)));
        assertEquals(View.GONE, shown.findViewById(R.id.tv_hui).getVisibility());

        // opening the comments read them: the badge follows My/remind
        waitFor(() -> UserUtil.getNotice().house == 0);
        // Pausing and resuming makes the tab show the badge again from the notice counters, which
        // are now 0.
        controller.pause().resume();
        assertEquals(View.GONE, self.tv_number.getVisibility());
    }

    @Test
    public void myFollowersWhomIFollowAndWhoViewedMe() throws Exception {
        UserBean li = server.store.newUser("老李");
        server.store.users.add(li);
        // A Follow with memberId wang and fid me makes wang my fan.
        Store.Follow fan = new Store.Follow();
        fan.memberId = wang.memberId;
        fan.fid = me.memberId;
        Store.Follow follow = new Store.Follow();
        follow.memberId = me.memberId;
        follow.fid = li.memberId;
        server.store.follows.add(fan);
        server.store.follows.add(follow);
        NeedBean mine = server.store.addListing(1, me, "三房");
        // A kind-1 mark on my sale listing's buildId records wang viewing it.
        Store.Mark view = new Store.Mark();
        view.memberId = wang.memberId;
        view.kind = 1;
        view.id = mine.buildId;
        view.addtime = Store.now();
        server.store.footmarks.add(view);
        MainActivity main = start(MainActivity.class, new Intent());
        View tab = meTab(main).getView();

        tap(tab, R.id.ll_fensi);
        FenSiActivity fans = next(main, FenSiActivity.class);
        waitFor(() -> rows(fans.getWindow().getDecorView()).size() == 1);
        row(fans.findViewById(R.id.recycle_view), 0).performClick();
        // A fan row opens that member's profile, with the member id passed as fid.
        assertEquals(wang.memberId, next(fans, SelfInfoActivity.class).getIntent().getIntExtra("fid", 0));

        tap(tab, R.id.ll_follow);
        MyFollowActivity follows = next(main, MyFollowActivity.class);
        waitFor(() -> rows(follows.getWindow().getDecorView()).size() == 1);
        View li1 = row(follows.findViewById(R.id.recycle_view), 0);
        assertEquals("老李", text(li1.findViewById(R.id.tv_name)));
        // Cancelling removes my follow of li on the server. Only wang's follow of me remains.
        tap(li1, R.id.tv_cancle);
        waitFor(() -> rows(follows.getWindow().getDecorView()).isEmpty());
        assertEquals(1, server.store.follows.size());

        tap(tab, R.id.ll_visiter);
        VisiterActivity visits = next(main, VisiterActivity.class);
        waitFor(() -> rows(visits.getWindow().getDecorView()).size() == 1);
        View visit = row(visits.findViewById(R.id.recycle_view), 0);
        assertEquals("老王", text(visit.findViewById(R.id.tv_name)));
        tap(visit, R.id.iv_image);
        // A visitor's picture opens the listing that was viewed, passed as houseId.
        assertEquals(mine.buildId, next(visits, DetailsActivity.class).getIntent().getIntExtra("houseId", 0));
    }

    /** The member books a viewing of the listing on its detail page, with the SMS code. */
    private void book(UserBean member, int kind, NeedBean row, String name, String day, String hour) throws Exception {
        // The listing page is built with a controller, so it can be taken down once the booking is
        // stored.
        UserUtil.putUser(member);
        ActivityController<DetailsActivity> page = Robolectric.buildActivity(DetailsActivity.class, new Intent()
                .putExtra("type", kind).putExtra("houseId", Store.listingId(kind, row))).setup();
        final DetailsActivity details = page.get();
        waitFor(() -> details.detailsBean != null);
        click(details, R.id.tv_yuyue);
        View sheet = popup();
        type(sheet, R.id.et_tel, "13900000032");
        type(sheet, R.id.et_name, name);
        // The code is requested before the time wheel is used, so the last code logged is this
        // booking's code when it is typed below.
        tap(sheet, R.id.tv_code);
        tap(sheet, R.id.tv_time);
        // The wheel columns are day, hour and minute, in that order.
        WheelPicker.getLatest().select(0, day);
        WheelPicker.getLatest().select(1, hour);
        WheelPicker.getLatest().select(2, "00");
        WheelPicker.getLatest().confirm();
        type(sheet, R.id.et_code, smsCode(null));
        // The count before submitting lets the wait recognise exactly this one new booking.
        final int before = server.store.bespokes.size();
        tap(sheet, R.id.tv_submit);
        waitFor(() -> server.store.bespokes.size() == before + 1);
        // The page is destroyed and UserUtil is set back to me, so later screens run as me.
        page.pause().stop().destroy();
        UserUtil.putUser(me);
    }

    /**
     * This overload types into any view tree, such as a popup sheet, where AppTest's type needs an
     * Activity.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void appointmentsWithMeAndMine() throws Exception {
        NeedBean myRent = server.store.addListing(3, me, "整租一室");
        NeedBean hisSale = server.store.addListing(1, wang, "学区房");
        // LocalDate prints yyyy-MM-dd, so a booking at 10 shows as, for example, 2024-05-02 10时00分
        // on its row.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        book(wang, 3, myRent, "王先生", tomorrow, "10");
        book(me, 1, hisSale, "小明", tomorrow, "15");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The appointments row sits under fl_main, not on the me tab.
        tap(controller.get().findViewById(R.id.fl_main), R.id.ll_yuyue);
        // The screen is built with a controller from the intent MainActivity started, so it can be
        // paused, stopped and destroyed at the end.
        ActivityController<YuYueActivity> yuyue = Robolectric.buildActivity(YuYueActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        final View withMe = yuyue.get().getSupportFragmentManager().getFragments().get(0).getView();
        final View mine = yuyue.get().getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> rows(withMe).size() == 1 && rows(mine).size() == 1);

        View booking = row(withMe.findViewById(R.id.recycle_view), 0);
        assertEquals("王先生", text(booking.findViewById(R.id.tv_name)));
        assertEquals("老王", text(booking.findViewById(R.id.tv_nickname)));
        assertEquals(tomorrow + " 10时00分", text(booking.findViewById(R.id.tv_time)));
        // A booking with me that has not been read yet shows its marker.
        assertEquals(View.VISIBLE, booking.findViewById(R.id.tv_number).getVisibility());
        tap(booking, R.id.iv_image);
        assertEquals(myRent.rentId, next(yuyue.get(), DetailsActivity.class).getIntent().getIntExtra("houseId", 0));
        View myBooking = row(mine.findViewById(R.id.recycle_view), 0);
        assertEquals("13900000032", text(myBooking.findViewById(R.id.tv_tel)));
        for (View calling : new View[]{booking, myBooking}) { // calling asks for the permission first
            tap(calling, R.id.tv_tel);
            grantAsked(yuyue.get(), Manifest.permission.CALL_PHONE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            // book always types 13900000032, so both rows dial that number.
            assertEquals("tel:13900000032", shadowOf(yuyue.get()).getNextStartedActivity().getData().toString());
        }
        tap(myBooking, R.id.iv_image);
        assertEquals(hisSale.buildId, next(yuyue.get(), DetailsActivity.class).getIntent().getIntExtra("houseId", 0));

        // leaving the screen reads the bookings made with me
        assertEquals(1, server.store.notice(me.memberId).bespoke);
        yuyue.pause().stop().destroy();
        // Leaving the screen clears the bespoke counter and also the tixing flag of the second
        // stored booking.
        waitFor(() -> server.store.notice(me.memberId).bespoke == 0 && server.store.bespokes.get(1).tixing == 0);
    }

    @Test
    public void aBookingPastItsTimeOrOfAListingTakenDownIsShownSo() throws Exception {
        NeedBean rent = server.store.addListing(3, me, "整租一室");
        NeedBean sale = server.store.addListing(1, me, "三房");
        // A booking for today at hour 00 is already past its time, so its row shows 已过期.
        book(wang, 3, rent, "王先生", LocalDate.now().toString(), "00");
        book(wang, 1, sale, "王先生", LocalDate.now().plusDays(1).toString(), "10");
        // The sale is marked taken down only after it was booked, so the booking itself went
        // through. Its row shows 已下架 instead of a time.
        sale.statusd = 1;
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.fl_main), R.id.ll_yuyue);
        final View withMe = next(main, YuYueActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> rows(withMe).size() == 2);
        RecyclerView list = (RecyclerView) withMe.findViewById(R.id.recycle_view);
        assertEquals("已下架", text(row(list, 0).findViewById(R.id.tv_time)));
        assertEquals("已过期", text(row(list, 1).findViewById(R.id.tv_time)));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_shixiao).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_text_time).getVisibility());
    }

    @Test
    public void everyRowOfTheMeTabOpensItsScreen() throws Exception {
        // kefu is the customer-service number the profile returns, which ll_call dials.
        server.store.kefu = "4008001234";
        // With the permission already granted, calling starts at once, without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = start(MainActivity.class, new Intent());
        View tab = meTab(main).getView();
        // Each entry is a row's view id, the screen it should start, and the title extra expected,
        // or null when none is passed.
        Object[][] rows = {
                {R.id.ll_setting, SettingActivity.class, null}, {R.id.ll_tixian, TiXianActivity.class, null},
                {R.id.ll_vip, VipActivity.class, null}, {R.id.iv_erweima, ErWeiMaActivity.class, null},
                {R.id.ll_myfabu, MyFaBuActivity.class, "我的发布"}, {R.id.ll_foot, MyFaBuActivity.class, "我的足迹"},
                {R.id.ll_collect, MyFaBuActivity.class, "我的收藏"}, {R.id.ll_rizhi, RiZhiActivity.class, "我的日志"},
                {R.id.ll_bangzhu, AddBangActivity.class, null}, {R.id.ll_opintion, OpintionActivity.class, null},
                {R.id.ll_pinggu, WebUrlActivity.class, "房价评估"}, {R.id.ll_fangdai, WebUrlActivity.class, "房贷计算器"},
                {R.id.ll_pinglun, CommentActivity.class, null}, {R.id.ll_fensi, FenSiActivity.class, null},
                {R.id.ll_guanzhu, MyFollowActivity.class, null}, {R.id.ll_follow, MyFollowActivity.class, null},
                {R.id.ll_visiter, VisiterActivity.class, null}};
        for (Object[] row : rows) {
            tap(tab, (Integer) row[0]);
            // Taking the next started intent consumes it, so each row is checked against the
            // screen it started itself.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getStringExtra("title"));
        }

        // verification: the kind is chosen first
        tap(tab, R.id.ll_renzheng);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent renzheng = shadowOf(main).getNextStartedActivity();
        assertEquals(RenZhengActivity.class.getName(), renzheng.getComponent().getClassName());
        assertEquals("中介认证", renzheng.getStringExtra("title"));
        // customer service: the number the profile carries, called after asking
        tap(tab, R.id.ll_call);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:4008001234", shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void tappingBeforeTheProfileCameFailsNothing() throws Exception {
        // With me gone from the server, the profile request fails with 用户不存在 and userBean stays
        // null. Taps must then still give a toast and the tag window instead of failing.
        server.store.users.remove(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        final MainActivity main = start(MainActivity.class, new Intent());
        SelfFragment self = selfTab(main);
        waitFor(() -> "用户不存在".equals(snackbar(main)));
        tap(self.getView(), R.id.ll_call);
        assertEquals("未检索到客服号码", ShadowToast.getTextOfLatestToast());
        tap(self.getView(), R.id.ll_type);
        waitFor(() -> self.window != null);
        ViewGroup tags = (ViewGroup) self.window.getContentView().findViewById(R.id.wordWrapView);
        assertEquals(6, tags.getChildCount());
    }
}
