/*
 * Robolectric tests of MyFaBuActivity, whose "title" extra picks the list it shows: 我的发布, 我的足迹 or
 * 我的收藏. tab moves the pager, takes that tab's fragment and waits for its list to load. The tests
 * then act through the page's buttons (select mode, take down, put up, refresh, delete, select
 * all) and check both the rows on screen and the server store behind them.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.QualityAdapter;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My listings (MyFaBuActivity): published, viewed and favourite; take down, put up, refresh, delete. */
public class MyListingsTest extends ScreenTest {
    private UserBean me;

    @Before
    public void login() {
        me = loggedIn("13800000004", "pw1234");
    }

    /**
     * The title string is the only thing that tells the page which set of listings to load.
     */
    private MyFaBuActivity open(String title) {
        return start(MyFaBuActivity.class, new Intent().putExtra("title", title));
    }

    /** The list of the tab at that index (0 卖房, 1 买房, 2 租房, 3 求租), once loaded. */
    private static RecyclerView tab(MyFaBuActivity page, int index) throws Exception {
        ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Takes the fragment by position in the manager, so it relies on the fragments being held
        // in tab order.
        final Fragment fragment = page.getSupportFragmentManager().getFragments().get(index);
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycle_view);
        // A tab that stays empty never satisfies this wait, so tab can't be used to check an empty
        // list.
        waitFor(() -> !((QualityAdapter) list.getAdapter()).mData.isEmpty());
        return list;
    }

    private static QualityAdapter rows(RecyclerView list) {
        return (QualityAdapter) list.getAdapter();
    }

    @Test
    public void takeDownPutUpRefreshAndDelete() throws Exception {
        // Kind 3 listings appear on tab 2 and in server.store.rents. b, added second, is row 0, so
        // the newest comes first: the first iv_select below acts on b.
        NeedBean a = server.store.addListing(3, me, "一室");
        NeedBean b = server.store.addListing(3, me, "两室");
        MyFaBuActivity page = open("我的发布");
        final RecyclerView list = tab(page, 2);
        assertEquals(2, rows(list).mData.size());
        assertEquals("已上架", text(row(list, 0).findViewById(R.id.tv_zhuangtai)));

        // iv_col is clicked before any row's iv_select, which is the order the selection needs.
        click(page, R.id.iv_col);
        row(list, 0).findViewById(R.id.iv_select).performClick();
        click(page, R.id.tv_down);
        // Waits on the server's statusd first, then on the row label, because the label changes
        // only after the list reloads.
        waitFor(() -> b.statusd == 1);
        waitFor(() -> "已下架".equals(text(row(list, 0).findViewById(R.id.tv_zhuangtai))));

        row(list, 0).findViewById(R.id.iv_select).performClick();
        click(page, R.id.tv_up);
        waitFor(() -> "已上架".equals(text(row(list, 0).findViewById(R.id.tv_zhuangtai))));
        assertEquals(0, b.statusd);

        // Row 1 is a. The wait ends when its selection mark clears, and afterwards the store holds
        // a at index 1.
        click(page, R.id.iv_shuaxin);
        row(list, 1).findViewById(R.id.iv_select).performClick();
        click(page, R.id.tv_refresh);
        waitFor(() -> !rows(list).mData.get(1).isSelect);
        assertEquals(a, server.store.rents.get(1));
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());

        // With nothing selected, tv_del only shows the toast; ll_all_select then selects every
        // row, and the delete empties the store.
        click(page, R.id.tv_del);
        assertEquals("至少选择一条信息", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_all_select);
        click(page, R.id.tv_del);
        waitFor(() -> server.store.rents.isEmpty());
    }

    /**
     * Opening a listing's details is what puts it into the viewed list that the later test reads;
     * type 1 looks the listing up by buildId.
     */
    private DetailsActivity details(NeedBean row) throws Exception {
        final DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("type", 1).putExtra("houseId", row.buildId));
        waitFor(() -> details.detailsBean != null);
        return details;
    }

    @Test
    public void viewedAndFavouriteListings() throws Exception {
        UserBean owner = server.store.newUser("房东");
        server.store.users.add(owner);
        NeedBean seen = server.store.addListing(1, owner, "看过的");
        NeedBean liked = server.store.addListing(1, owner, "收藏的");
        details(seen);
        // Collecting liked is the only action that adds to server.store.collects, so the
        // favourites list holds just that one listing.
        click(details(liked), R.id.iv_collect);
        waitFor(() -> !server.store.collects.isEmpty());

        RecyclerView viewed = tab(open("我的足迹"), 0);
        assertEquals(2, rows(viewed).mData.size());
        // liked was opened after seen and comes first, so the viewed list runs from the most
        // recent view.
        assertEquals(liked.buildId, rows(viewed).mData.get(0).buildId);
        assertEquals(seen.buildId, rows(viewed).mData.get(1).buildId);
        RecyclerView favourites = tab(open("我的收藏"), 0);
        assertEquals(1, rows(favourites).mData.size());
        assertEquals(liked.buildId, rows(favourites).mData.get(0).buildId);
    }

    @Test
    public void onlyOwnListingsCanBeChanged() throws Exception {
        UserBean other = server.store.newUser("别人");
        server.store.users.add(other);
        NeedBean theirs = server.store.addListing(2, other, "别人的");
        server.store.addListing(2, me, "我的");
        final MyFaBuActivity mine = open("我的发布");
        // Tab 1 holds the kind 2 listings; only the user's own listing loads here.
        RecyclerView list = tab(mine, 1);
        // The loaded row is changed by hand to point at another user's listing and marked
        // selected, so the delete request names a listing this user doesn't own. The server
        // refuses, the page shows the snackbar, and the listing stays in buys.
        rows(list).mData.get(0).buyId = theirs.buyId;
        rows(list).mData.get(0).isSelect = true;
        click(mine, R.id.tv_del);
        waitFor(() -> "只能操作自己发布的房源".equals(snackbar(mine)));
        assertTrue(server.store.buys.contains(theirs));
    }
}
