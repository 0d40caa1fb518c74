package com.ixvafen.baobao.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.AddGroupActivity;
import com.ixvafen.baobao.activity.ChatScreenTest;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.NearActivity;
import com.ixvafen.baobao.activity.NearPeopleActivity;
import com.ixvafen.baobao.activity.SelfInfoActivity;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Before;
import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 附近 tab: people, helpers and teams around the stored place, the sex filter. */
public class NearbyTest extends ChatScreenTest {

    @Before
    public void places() {
        BaseApp.getModel().setLat("31.2304");
        BaseApp.getModel().setLng("121.4737");
        placed(user("远男"), "男", 31.2600);
        placed(user("近女"), "女", 31.2310);
        placed(user("中男"), "男", 31.2400);
        user("无处");
    }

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
        helper.lat = "31.2350";
        helper.lng = "121.4737";
        server.store.helps.add(helper);
        Store.Group close = server.store.newGroup(me, "近团");
        close.members.add(server.store.users.get(2).memberId);
        Store.Group far = server.store.newGroup(me, "远团");
        close.group.lat = "31.2320";
        far.group.lat = "31.3000";
        close.group.lng = far.group.lng = "121.4737";
        server.store.newGroup(me, "无处团");
        MainActivity main = nearby();
        TongXunFragment tab = (TongXunFragment) main.getSupportFragmentManager().getFragments().get(1);
        final RecyclerView people = (RecyclerView) tab.viewPagerAdapter.getItem(0).getView().findViewById(R.id.recycle_view);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        assertEquals("近女", name(people, 0));
        assertEquals("中男", name(people, 1));
        assertEquals("远男", name(people, 2));
        assertEquals("67m", text(row(people, 0).findViewById(R.id.tv_juli)));
        assertEquals("31.2304", me.lat);
        RecyclerView helpers = (RecyclerView) tab.viewPagerAdapter.getItem(1).getView().findViewById(R.id.recycle_view);
        waitFor(() -> helpers.getAdapter().getItemCount() == 2);
        assertEquals("王帮主", name(helpers, 1));

        row(people, 2).performClick();
        SelfInfoActivity profile = next(main, SelfInfoActivity.class);
        assertEquals(server.store.users.get(1).memberId, profile.getIntent().getIntExtra("fid", 0));

        tapText(main.findViewById(R.id.ll_tabs), "附近");
        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_fu);
        NearActivity near = next(main, NearActivity.class);
        click(near, R.id.iv_col);
        tap(popup(), R.id.tv_nan);
        NearPeopleFragment nearPeople = (NearPeopleFragment) near.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView men = (RecyclerView) nearPeople.getView().findViewById(R.id.recycle_view);
        waitFor(() -> men.getAdapter().getItemCount() == 2 && "中男".equals(name(men, 0)));
        assertEquals("远男", name(men, 1));

        RecyclerView teams = (RecyclerView) near.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);
        assertEquals("近团", name(teams, 0));
        assertEquals("2人", text(row(teams, 0).findViewById(R.id.tv_gongao)));
        assertEquals(2, teams.getAdapter().getItemCount());
        row(teams, 1).performClick();
        assertEquals(far.group.groupId, next(near, AddGroupActivity.class).getIntent().getStringExtra("groupId"));
    }

    @Test
    public void withoutAPlaceTheTeamPlaceholdersOpenNothing() throws Exception {
        BaseApp.getModel().setLat("");
        BaseApp.getModel().setLng("");
        MainActivity main = nearby();
        click(main, R.id.iv_col);
        tap(popup(), R.id.ll_fu);
        NearActivity near = next(main, NearActivity.class);
        settle();
        RecyclerView teams = (RecyclerView) near.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);
        assertEquals(15, teams.getAdapter().getItemCount() - 1);
        row(teams, 0).performClick();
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
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_widget)).isRefreshing());
    }
}
