/*
 * Tests a listing's detail screen for each of the four kinds against the server store, with a
 * logged-in viewer and a separately stored owner. open() starts DetailsActivity with the kind and
 * the id Store.listingId gives for it, then waits for detailsBean so every assertion reads a
 * loaded screen. Each action (favourite, report, booking a viewing, comments, navigation) is
 * driven through the screen's views and popups. Its outcome is checked in the store, in a toast or
 * in the next started intent.
 */
package com.ixvafen.baobao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.MoreAdapter;
import com.ixvafen.baobao.beans.MoreBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.wheel.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A listing's detail: each kind shown, favourite, report, booking a viewing, its comments. */
public class ListingTest extends ScreenTest {
    private UserBean owner;

    @Before
    public void owner() {
        // The viewer is logged in while the owner is stored separately, so the detail shows 房东 as
        // the listing's contact.
        loggedIn("13800000001", "pw1234");
        owner = server.store.newUser("房东");
        server.store.users.add(owner);
    }

    private DetailsActivity open(int kind, NeedBean row) throws Exception {
        final DetailsActivity details = start(DetailsActivity.class, new Intent()
                .putExtra("type", kind).putExtra("houseId", Store.listingId(kind, row)));
        waitFor(() -> details.detailsBean != null);
        return details;
    }

    @Test
    public void eachKindShowsItsDetails() throws Exception {
        // Both arrays are indexed by kind - 1: kinds 1 and 2 read 售价 and kinds 3 and 4 read 租金,
        // and each kind has its own area label.
        String[] prices = {"售价：", "售价：", "租金：", "租金："};
        String[] areas = {"建筑面积：", "建筑面积：", "房屋面积：", "求租面积："};
        for (int kind = 1; kind <= 4; kind++) {
            NeedBean row = server.store.addListing(kind, owner, "房源" + kind);
            DetailsActivity details = open(kind, row);
            assertEquals("房源" + kind, text(details, R.id.tv_title));
            assertEquals(prices[kind - 1], text(details, R.id.tv_text_price));
            assertEquals(areas[kind - 1], text(details, R.id.tv_text_mianji));
            assertEquals("房东", text(details, R.id.tv_name));
        }
        // Each of the four opens adds one footmark.
        assertEquals(4, server.store.footmarks.size());
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        NeedBean row = server.store.addListing(3, owner, "整租两居");
        DetailsActivity details = open(3, row);
        click(details, R.id.iv_collect);
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // For a kind-3 listing the favourite is stored under its rentId.
        assertEquals(row.rentId, server.store.collects.get(0).id);

        // The same icon toggles, so a second click removes the favourite.
        click(details, R.id.iv_collect);
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.collects.isEmpty());
    }

    @Test
    public void reportNeedsAReason() throws Exception {
        NeedBean row = server.store.addListing(2, owner, "求购三房");
        DetailsActivity details = open(2, row);
        click(details, R.id.iv_jubao);
        View sheet = popup();
        // Submitting with nothing ticked only shows a toast and keeps the sheet open, so the same
        // view is used again.
        tap(sheet, R.id.tv_submit);
        assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast());

        tap(sheet, R.id.tb_2);
        tap(sheet, R.id.tv_submit);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The report made with tb_2 is stored with the note 已下架.
        assertEquals("已下架", server.store.reports.get(0).note);
    }

    @Test
    public void bookAViewingWithTheSmsCode() throws Exception {
        NeedBean row = server.store.addListing(1, owner, "学区房");
        DetailsActivity details = open(1, row);
        click(details, R.id.tv_yuyue);
        View sheet = popup();
        type(sheet, R.id.et_tel, "13900000009");
        type(sheet, R.id.et_name, "小王");
        // The code is requested before the time is picked; the wheel is confirmed with its initial
        // selection.
        tap(sheet, R.id.tv_code);
        tap(sheet, R.id.tv_time);
        WheelPicker.getLatest().confirm();
        // The code typed is what smsCode(null) returns after the tv_code tap.
        type(sheet, R.id.et_code, smsCode(null));
        tap(sheet, R.id.tv_submit);

        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小王", server.store.bespokes.get(0).name);
        assertEquals(row.buildId, server.store.bespokes.get(0).buildId);
        // Besides the booking itself, the owner's notice counter for bookings goes to 1.
        assertEquals(1, server.store.notice(owner.memberId).bespoke);
    }

    @Test
    public void writeACommentWithPhotosThenReadThemAll() throws Exception {
        NeedBean row = server.store.addListing(4, owner, "求租一室");
        DetailsActivity details = open(4, row);
        click(details, R.id.tv_send);
        ToCommentActivity write = next(details, ToCommentActivity.class);
        // Permissions are granted before iv_img is tapped, so picking photos does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        type(write, R.id.et_context, "交通方便");
        write.iv_img.performClick();
        pick(write, picture("a.jpg"), picture("b.jpg"));
        click(write, R.id.tv_edit);
        waitFor(write::isFinishing);

        MoreBean comment = server.store.houseComments.get(0);
        assertEquals("交通方便", comment.content);
        assertEquals(2, comment.imgs.size());
        // Uploaded images are stored as full URLs under the server base followed by Uploads/.
        assertTrue(comment.imgs.get(0).imagepath.startsWith(server.baseUrl() + "Uploads/"));

        details = open(4, row);
        // A fresh open shows the count of comments now stored.
        assertEquals("1人评价", text(details, R.id.tv_pingjia));
        click(details, R.id.ll_pingjia);
        MoreActivity more = next(details, MoreActivity.class);
        final RecyclerView list = (RecyclerView) more.findViewById(R.id.recycle_view);
        waitFor(() -> ((MoreAdapter) list.getAdapter()).mData.size() == 1);
        assertEquals("交通方便", text(row(list, 0).findViewById(R.id.tv_content)));
    }

    @Test
    public void commentPicturesAreCappedAtNine() throws Exception {
        NeedBean row = server.store.addListing(1, owner, "学区房");
        ToCommentActivity write = start(ToCommentActivity.class, new Intent().putExtra("type", 1).putExtra("id", row.buildId));
        String[] seven = new String[7];
        for (int i = 0; i < 7; i++) {
            seven[i] = picture(i + ".jpg");
        }
        // The adapter's item click at position 0 opens the picker. Two rounds of seven pictures
        // make 14, and the adapter keeps nine.
        write.faBuAdapter.mOnItemClickListener.onItemClick(write.iv_img, 0);
        pick(write, seven);
        write.faBuAdapter.mOnItemClickListener.onItemClick(write.iv_img, 0);
        pick(write, seven);
        assertEquals(9, write.faBuAdapter.mData.size());
    }

    @Test
    public void navigateToTheListingWithGoogleMaps() throws Exception {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // The maps package is installed so the navigation popup's Google option has something to
        // start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        NeedBean row = server.store.addListing(1, owner, "学区房");
        row.lat = 31.23;
        row.lng = 121.47;
        DetailsActivity details = open(1, row);
        click(details, R.id.tv_daohang);
        tap(popup(), R.id.btn_guge);
        Intent nav = shadowOf(details).getNextStartedActivity();
        // The navigation URI is built from the row's latitude and longitude, in that order.
        assertEquals("google.navigation:q=31.23,121.47", nav.getData().toString());
    }

    /**
     * Local helper for a View root such as a popup sheet, separate from the screen-level helpers.
     */
    private static void type(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
    }
}
