/*
 * These tests place users, a helper and groups at stored coordinates, all on one longitude, so
 * only latitude sets their distance from the model's place at 31.2304, 121.4737. The 附近 tab and
 * NearActivity are expected to list them from nearest to farthest, to leave out anything without a
 * place, and to filter people by sex from the popup menu. The Phone provider answers contact
 * queries from the static CONTACTS list for the contacts screen. System properties set what
 * CaptureActivity returns for the scan tests. Both are cleared after each test.
 */
package com.ixvafen.baobao.fragment;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddGroupActivity;
import com.ixvafen.baobao.activity.ChatScreenTest;
import com.ixvafen.baobao.activity.FriendsContactsActivity;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.NearActivity;
import com.ixvafen.baobao.activity.NearPeopleActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.adapter.BangZhuAdapter;
import com.ixvafen.baobao.adapter.FriendsContactsAdapter;
import com.ixvafen.baobao.adapter.NearAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.widget.IndexView;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 附近 tab: people, helpers and teams around the stored place, the sex filter; its menu's
 * phone contacts, scanner and sharing.
 */
public class NearbyTest extends ChatScreenTest {

    @Before
    public void places() {
        BaseApp.getModel().setLat("31.2304");
        BaseApp.getModel().setLng("121.4737");
        // Added in the order far, near, middle, so the sorted list cannot simply echo the order
        // they were stored in.
        placed(user("远男"), "男", 31.2600);
        placed(user("近女"), "女", 31.2310);
        placed(user("中男"), "男", 31.2400);
        // This user has no coordinates and is expected to be left out of every distance list.
        user("无处");
    }

    /**
     * The longitude is always the model's, so the distance follows from latitude alone.
     */
    private static void placed(UserBean u, String sex, double lat) {
        u.sex = sex;
        u.lat = String.valueOf(lat);
        u.lng = "121.4737";
    }

    private static String name(RecyclerView list, int position) {
        return text(row(list, position).findViewById(R.id.tv_name));
    }

    private static MainActivity nearby() {
        MainActivity main = start(MainActivity.class, new Intent());
        tapText(main.findViewById(R.id.ll_tabs), "附近");
        return main;
    }

    @Test
    public void peopleAndHelpersNearbyThenPeopleAndTeamsByFilter() throws Exception {
        HelpsBean helper = new HelpsBean();
        helper.name = "王帮主";
        helper.tel = "13900000077";
        helper.lat = "31.2350";
        helper.lng = "121.4737";
        server.store.helps.add(helper);
        Store.Group close = server.store.newGroup(me, "近团");
        // The second member makes this group's row read 2人.
        close.members.add(server.store.users.get(2).memberId);
        Store.Group far = server.store.newGroup(me, "远团");
        // Near group at 31.2320, far group at 31.3000. The third group has no place and is left
        // out, so two teams are listed.
        close.group.lat = "31.2320";
        far.group.lat = "31.3000";
        close.group.lng = far.group.lng = "121.4737";
        server.store.newGroup(me, "无处团");
        MainActivity main = nearby();
        // Fragment index 1 of MainActivity is the 附近 tab.
        TongXunFragment tab = (TongXunFragment) main.getSupportFragmentManager().getFragments().get(1);
        final RecyclerView people = (RecyclerView) tab.viewPagerAdapter.getItem(0).getView().findViewById(R.id.recycle_view);
        // Three people with a place. The unplaced one is missing.
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        assertEquals("近女", name(people, 0));
        assertEquals("中男", name(people, 1));
        assertEquals("远男", name(people, 2));
        // The nearest person is 0.0006° of latitude away, about 111 km per degree times 0.0006,
        // roughly 66.7 m, which is shown rounded as 67m.
        assertEquals("67m", text(row(people, 0).findViewById(R.id.tv_juli)));
        RecyclerView helpers = (RecyclerView) tab.viewPagerAdapter.getItem(1).getView().findViewById(R.id.recycle_view);
        waitFor(() -> ((BangZhuAdapter) helpers.getAdapter()).mData.size() == 1); // after its header
        assertEquals("王帮主", name(helpers, 1));
        tap(row(helpers, 1), R.id.iv_call); // calling asks for the permission first
        grantAsked(main, Manifest.permission.CALL_PHONE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("tel:13900000077", shadowOf(main).getNextStartedActivity().getData().toString());

        row(people, 2).performClick();
        SelfInfoActivity profile = next(main, SelfInfoActivity.class);
        // Row 2 is the farthest person, 远男, and the profile receives that member's id as fid.
        assertEquals(server.store.users.get(1).memberId, profile.getIntent().getIntExtra("fid", 0));

        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_fu);
        NearActivity near = next(main, NearActivity.class);
        click(near, R.id.iv_col);
        // The 男 filter keeps the two men, nearer first: 中男 at 31.2400, then 远男 at 31.2600.
        tap(popup(), R.id.tv_nan);
        NearPeopleFragment nearPeople = (NearPeopleFragment) near.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView men = (RecyclerView) nearPeople.getView().findViewById(R.id.recycle_view);
        waitFor(() -> men.getAdapter().getItemCount() == 2 && "中男".equals(name(men, 0)));
        assertEquals("远男", name(men, 1));

        final RecyclerView teams = (RecyclerView) near.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);
        waitFor(() -> teams.getAdapter().getItemCount() == 2);
        assertEquals("近团", name(teams, 0));
        assertEquals("2人", text(row(teams, 0).findViewById(R.id.tv_gongao)));
        row(teams, 1).performClick();
        // Tapping a team opens it by its groupId. Row 1 is the far team.
        assertEquals(far.group.groupId, next(near, AddGroupActivity.class).getIntent().getStringExtra("groupId"));
    }

    @Test
    public void withoutAPlaceTheTeamPlaceholdersOpenNothing() throws Exception {
        BaseApp.getModel().setLat("");
        BaseApp.getModel().setLng("");
        MainActivity main = nearby();
        shadowOf(main).clearNextStartedActivities(); // the home's location request, unanswered
        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_fu);
        NearActivity near = next(main, NearActivity.class);
        settle();
        RecyclerView teams = (RecyclerView) near.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);
        // Without a place, the team list holds 15 placeholder entries.
        assertEquals(15, ((NearAdapter) teams.getAdapter()).mData.size());
        row(teams, 0).performClick();
        // A placeholder row starts no screen.
        assertNull(shadowOf(near).getNextStartedActivity());
    }

    @Test
    public void nearPeopleScreenFiltersBySex() throws Exception {
        NearPeopleActivity screen = start(NearPeopleActivity.class, new Intent());
        final RecyclerView people = (RecyclerView) screen.findViewById(R.id.recycle_view);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        click(screen, R.id.iv_col);
        tap(popup(), R.id.tv_nv);
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("近女", name(people, 0));
        click(screen, R.id.iv_col);
        tap(popup(), R.id.tv_all);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
    }

    /** The phone's contacts (ContactsContract): each row a name and its numbers. */
    public static class Phone extends ContentProvider {
        static final List<String[]> CONTACTS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                for (int i = 0; i < CONTACTS.size(); i++) {
                    c.addRow(new Object[]{i, CONTACTS.get(i)[0]});
                }
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // For example, a selection ending in =3 returns the numbers of CONTACTS.get(3). A
            // selection without a number here makes parseInt throw.
            String[] contact = CONTACTS.get(Integer.parseInt(selection.substring(selection.indexOf('=') + 1)));
            for (int i = 1; i < contact.length; i++) {
                c.addRow(new Object[]{contact[i]});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void forget() {
        // CONTACTS is static and the scan result is a system property, so both would leak into the
        // next test if kept.
        Phone.CONTACTS.clear();
        System.clearProperty(CaptureActivity.RESULT_SETTING);
    }

    @Test
    public void phoneContactsListedAToZ() throws Exception {
        // 张三 has two numbers, one written with a dash and a space. The list should show it as the
        // bare digits 13800001111.
        Phone.CONTACTS.add(new String[]{"张三", "138-0000 1111", "13900002222"});
        for (char c = 'A'; c <= 'W'; c++) {
            // One contact per letter A to W, 23 in all, each with a single number made from the
            // letter's code, for example A gives 137000065.
            Phone.CONTACTS.add(new String[]{c + "先生", "1370000" + (int) c});
        }
        // Registered under ContactsContract.AUTHORITY, so the screen's contact queries reach
        // Phone.
        Robolectric.setupContentProvider(Phone.class, ContactsContract.AUTHORITY);
        // The contacts screen is given its permissions up front, so no request interrupts it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = nearby();
        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_tong);
        FriendsContactsActivity contacts = next(main, FriendsContactsActivity.class);
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.recycle_view);
        // 23 one-number contacts plus one row for each of 张三's two numbers gives 25 rows.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("A", text(row(list, 0).findViewById(R.id.tv_index)));
        assertEquals("A先生", text(row(list, 0).findViewById(R.id.tv_name)));

        // a letter jumps to its contacts; one with no contacts leaves the list where it is
        IndexView index = (IndexView) contacts.findViewById(R.id.index);
        // 张三 sorts under Z after the 23 lettered contacts, so its rows are 23 and 24.
        index.selectIndex("Z");
        assertEquals("Z", text(contacts, R.id.tv_riv_tip));
        View zhang = row(list, 23);
        assertEquals("张三", text(zhang.findViewById(R.id.tv_name)));
        assertEquals("Z", text(zhang.findViewById(R.id.tv_index)));
        assertEquals("13800001111", text(zhang.findViewById(R.id.tv_phone)));
        assertEquals("13900002222", ((FriendsContactsAdapter) list.getAdapter()).mData.get(24).Phone);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // No contact starts with X, so choosing it must not scroll: the first visible row stays
        // the same.
        index.selectIndex("X");
        row(list, 23);
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** 扫一扫 from the popup, the camera reading the code. */
    private static void scan(MainActivity main, String code) {
        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_sao);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The property set here is read as the code the camera screen returns. It is set before
        // that screen starts.
        System.setProperty(CaptureActivity.RESULT_SETTING, code);
        CaptureActivity camera = start(CaptureActivity.class, scan.intent);
        // The camera's result is handed back to main as the answer to the request main started.
        shadowOf(main).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void scanAGroupOrAUserAndShareTheApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Store.Group team = server.store.newGroup(me, "看房团");
        MainActivity main = nearby();
        // A code of group followed by an id opens that group, while a bare member id opens that
        // member's profile.
        scan(main, "group" + team.group.groupId);
        assertEquals(team.group.groupId, next(main, AddGroupActivity.class).getIntent().getStringExtra("groupId"));
        scan(main, String.valueOf(me.memberId));
        assertEquals(me.memberId, next(main, SelfInfoActivity.class).getIntent().getIntExtra("fid", 0));

        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_wei);
        // Each share row sends a share to its own platform. The Wechat share carries the title
        // 房宝宝.
        assertEquals(Wechat.NAME, OnekeyShare.getLastShare().get("platform"));
        assertEquals("房宝宝", OnekeyShare.getLastShare().get("title"));
        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_q);
        assertEquals(QQ.NAME, OnekeyShare.getLastShare().get("platform"));
    }
}
