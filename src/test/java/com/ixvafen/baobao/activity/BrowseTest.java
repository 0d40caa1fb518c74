package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.adapter.HistoryAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.FuWuBean;
import com.ixvafen.baobao.beans.FuWuTwoBean;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.YouliaoBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing listings with their filters, searching them, recommendations, articles and services. */
public class BrowseTest extends ScreenTest {
    private UserBean owner;

    @Before
    public void city() {
        loggedIn("13800000005", "pw1234");
        owner = server.store.newUser("房东");
        server.store.users.add(owner);
        BaseApp.getModel().setCity("上海市");
        server.store.addDistrict("上海市", "黄浦区", 31.23, 121.48);
        server.store.addDistrict("上海市", "徐汇区", 31.19, 121.43);
    }

    private NeedBean listing(int kind, String title, String district, String moneys) throws Exception {
        NeedBean row = server.store.addListing(kind, owner, title);
        row.address = "上海市上海市" + district;
        row.moneys = moneys;
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<QualityBean> rows(Activity page) {
        return ((BaseAdapter<?, QualityBean>) ((RecyclerView) page.findViewById(R.id.recycle_view)).getAdapter()).mData;
    }

    /** Waits until the list shows exactly these listings, in this order. */
    private static void shows(final Activity page, final NeedBean... expected) throws Exception {
        waitFor(() -> {
            List<QualityBean> shown = rows(page);
            boolean same = shown.size() == expected.length;
            for (int i = 0; same && i < expected.length; i++) {
                QualityBean q = shown.get(i);
                NeedBean n = expected[i];
                same = q.buildId + q.buyId + q.rentId + q.needId == n.buildId + n.buyId + n.rentId + n.needId;
            }
            return same;
        });
    }

    private static int textColor(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void browseSecondHandByAreaPriceAndMoreThenOpenOne() throws Exception {
        NeedBean a = listing(1, "江景两房", "黄浦区", "150");
        a.area = "90";
        NeedBean d = listing(1, "老公房", "黄浦区", "300");
        NeedBean e = listing(1, "精装三房", "黄浦区", "120");
        e.area = "130";
        e.fixture = "精装修";
        NeedBean b = listing(1, "徐汇一房", "徐汇区", "80");
        for (NeedBean row : new NeedBean[]{a, d, e, b}) {
            ((Store.Listing) row).buildtype = 1;
        }
        listing(1, "新盘", "黄浦区", "200");
        NewHouseActivity page = start(NewHouseActivity.class, new Intent().putExtra("title", "二手房").putExtra("type", 1));
        shows(page, b, e, d, a);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycle_view);
        assertEquals("二手房", text(row(list, 0).findViewById(R.id.tv_buju)));
        assertEquals("80万", text(row(list, 0).findViewById(R.id.tv_price)));

        click(page, R.id.ll_area);
        final RecyclerView towns = (RecyclerView) popup().findViewById(R.id.recycle_view_town);
        waitFor(() -> ((CityAdapter) towns.getAdapter()).mData.size() == 3);
        assertEquals("全上海市", ((CityAdapter) towns.getAdapter()).mData.get(0).name);
        row(towns, 1).performClick();
        shows(page, e, d, a);

        click(page, R.id.ll_price);
        tap(popup(), R.id.tv_3);
        shows(page, e, a);

        click(page, R.id.ll_other);
        tapText(popup(), "120-150㎡");
        tapText(popup(), "精装修");
        tap(popup(), R.id.tv_sure);
        shows(page, e);
        click(page, R.id.ll_other);
        assertEquals(page.getResources().getColor(R.color.theme_color), ((TextView) withText(popup(), "120-150㎡")).getCurrentTextColor());
        tap(popup(), R.id.tv_no);
        shows(page, e, a);

        row(list, 0).performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(e.buildId, details.getIntExtra("houseId", 0));
    }
}
