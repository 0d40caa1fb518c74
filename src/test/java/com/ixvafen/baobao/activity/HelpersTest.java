/*
 * Tests helper (帮主) entries against the server store. Before each test the logged-in user is given
 * a payment password and a wallet balance of 50. helper() puts a HelpsBean straight into the store
 * with given coordinates, while fillIn() drives AddActivity as a user would and answers its
 * location request by hand. The tests check pricing (first entry free, later ones 20 from the
 * wallet), failed payments, the cap of three entries, and the order of the nearby list by distance
 * from the listing.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.AddBangAdapter;
import com.ixvafen.baobao.adapter.BangAdapter;
import com.ixvafen.baobao.beans.HelpsBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers (帮主): nearby ones, adding entries (first free, then paid), listing and deleting mine. */
public class HelpersTest extends ScreenTest {
    private UserBean me;

    @Before
    public void login() {
        me = loggedIn("13800000006", "pw1234");
        // This is the password the paid flow types; with 50 in the wallet, one paid entry of 20
        // leaves 30.
        me.passwords = "123456";
        me.moneys = 50;
    }

    private HelpsBean helper(String name, double lat, double lng) {
        HelpsBean h = new HelpsBean();
        // Coordinates are stored as strings, built from the doubles by concatenation.
        h.helpsId = server.store.nextId();
        h.name = name;
        h.power = "代看房";
        h.lat = "" + lat;
        h.lng = "" + lng;
        server.store.helps.add(h);
        return h;
    }

    @Test
    public void nearbyHelpersOfAListing() throws Exception {
        UserBean owner = server.store.newUser("房东");
        server.store.users.add(owner);
        NeedBean row = server.store.addListing(1, owner, "学区房");
        row.lat = 31.23;
        row.lng = 121.47;
        // Same longitude as the listing at 31.23, but 0.07 degrees of latitude away against 0.001
        // for 近的, so 近的 must come first even though it is added second.
        helper("远的", 31.30, 121.47);
        helper("近的", 31.231, 121.47);
        final DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("type", 1).putExtra("houseId", row.buildId));
        waitFor(() -> details.detailsBean != null);
        click(details, R.id.ll_bangzhu);
        BangActivity near = next(details, BangActivity.class);
        final RecyclerView list = (RecyclerView) near.findViewById(R.id.recycle_view);
        waitFor(() -> ((BangAdapter) list.getAdapter()).mData.size() == 2);
        assertEquals("近的", text(row(list, 0).findViewById(R.id.tv_name)));
        assertEquals("远的", text(row(list, 1).findViewById(R.id.tv_name)));
    }

    /** My helpers (AddBangActivity) once the count shown is loaded. */
    private AddBangActivity myHelpers(final int count) throws Exception {
        AddBangActivity mine = start(AddBangActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycle_view);
        // With a count of 0 the wait is for the empty-state text to show; otherwise it is for the
        // adapter to hold that many entries. Either way the screen has finished loading.
        waitFor(() -> count == 0 ? mine.tv_text.getVisibility() == View.VISIBLE : ((AddBangAdapter) list.getAdapter()).mData.size() == count);
        return mine;
    }

    /** AddActivity filled in: the place as SendLocationActivity answers it, phone and business. */
    private AddActivity fillIn(AddActivity add) {
        click(add, R.id.tv_address);
        // The address tap starts a screen for a result; the answer is given directly with
        // RESULT_OK plus address, latitude and longitude extras.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("address", "人民广场").putExtra("latitude", 31.23).putExtra("longitude", 121.47));
        type(add, R.id.et_tel, "13800000006");
        type(add, R.id.et_content, "代看房");
        return add;
    }

    @Test
    public void firstEntryFreeThenPaidFromTheWallet() throws Exception {
        AddBangActivity mine = myHelpers(0);
        assertEquals(View.VISIBLE, mine.tv_text.getVisibility());
        click(mine, R.id.tv_edit);
        AddActivity add = fillIn(next(mine, AddActivity.class));
        // With no entries yet the price reads 本条免费, and the wallet is still 50 after saving.
        assertEquals("本条免费", text(add, R.id.tv_money));
        click(add, R.id.tv_edit);
        waitFor(add::isFinishing);
        assertEquals("人民广场", server.store.helps.get(0).address);
        assertEquals(50, me.moneys, 0.001);

        mine = myHelpers(1);
        click(mine, R.id.tv_edit);
        add = fillIn(next(mine, AddActivity.class));
        // With one entry present the next costs 20 yuan.
        assertEquals("￥20元/条", text(add, R.id.tv_money));
        click(add, R.id.tv_edit);
        tap(popup(), R.id.ll_wallet);
        ((TextView) popup().findViewById(R.id.et_password)).setText("123456");
        waitFor(add::isFinishing);
        assertEquals(2, server.store.helps.size());
        assertEquals(30, me.moneys, 0.001);

        mine = myHelpers(2);
        // Deleting the first of two entries leaves one in the store.
        row(mine.findViewById(R.id.recycle_view), 0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> server.store.helps.size() == 1);
    }

    @Test
    public void paidEntriesWaitForThePaymentAndAtMostThree() throws Exception {
        // One of my entries exists; submitting without an address stops at a toast.
        helper("我的", 31.2, 121.4).memberId = me.memberId;
        AddActivity add = start(AddActivity.class, new Intent().putExtra("number", 1));
        type(add, R.id.et_content, "代看房");
        click(add, R.id.tv_edit);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        add = fillIn(start(AddActivity.class, new Intent().putExtra("number", 1)));
        click(add, R.id.tv_edit);
        tap(popup(), R.id.ll_alipay);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay path ends in 支付失败, yet its order record stays and no entry is added.
        assertEquals(1, server.store.orders.size());
        click(add, R.id.tv_edit);
        tap(popup(), R.id.ll_wallet);
        ((TextView) popup().findViewById(R.id.et_password)).setText("654321");
        final AddActivity wrong = add;
        // 654321 differs from the 123456 set at login, so the wallet payment is refused in a
        // snackbar, and the store still holds only the preset entry.
        waitFor(() -> "支付密码错误".equals(snackbar(wrong)));
        assertEquals(1, server.store.helps.size());

        helper("我的2", 31.2, 121.4).memberId = me.memberId;
        helper("我的3", 31.2, 121.4).memberId = me.memberId;
        AddBangActivity mine = myHelpers(3);
        // With three entries of mine the empty-state text is hidden and adding is refused with a
        // toast.
        assertEquals(View.GONE, mine.tv_text.getVisibility());
        click(mine, R.id.tv_edit);
        assertEquals("帮主最多申请3个，请删除后在申请", ShadowToast.getTextOfLatestToast());
    }
}
