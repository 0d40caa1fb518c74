package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ixvafen.baobao.AppTest;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.UserBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A listing's detail: shown for each kind, favourite, report, booking, comments. */
public class ListingTest extends AppTest {

    private DetailsActivity open(int kind, NeedBean row) throws Exception {
        final DetailsActivity details = start(DetailsActivity.class, new Intent()
                .putExtra("type", kind).putExtra("houseId", backend.Store.listingId(kind, row)));
        waitFor(() -> details.detailsBean != null);
        return details;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachKindShowsItsDetails() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        loggedIn("13800000001", "pw1234");
        UserBean owner = server.store.newUser("房东");
        server.store.users.add(owner);
        String[] prices = {"售价：", "售价：", "租金：", "租金："};
        String[] areas = {"建筑面积：", "建筑面积：", "房屋面积：", "求租面积："};
        for (int kind = 1; kind <= 4; kind++) {
            NeedBean row = server.store.addListing(kind, owner, "房源" + kind);
            row.area = "90";
            DetailsActivity details = open(kind, row);
            assertEquals("房源" + kind, text(details, R.id.tv_title));
            assertEquals(prices[kind - 1], text(details, R.id.tv_text_price));
            assertEquals(areas[kind - 1], text(details, R.id.tv_text_mianji));
            assertEquals("房东", text(details, R.id.tv_name));
        }
    }
}
