/*
 * Tests of the listing, search and content screens, with a logged-in user, the city set to the one
 * whose two districts the store holds, and every listing owned by a second user. Each test adds
 * rows to server.store, opens a screen by intent, and compares the list adapter's data with the
 * expected listings through shows, tapping filter popups between checks. It also checks the ids,
 * urls and types carried by the intents that rows start.
 */
package com.ixvafen.baobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing listings with their filters, searching them, recommendations, articles and services. */
public class BrowseTest extends ScreenTest {
    /**
     * Every listing is added under this user, not under the logged-in one.
     */
    private UserBean owner;

    @Before
    public void city() {
        // The user is logged in and the city is set before any screen starts, and the stored
        // districts belong to that same city.
        loggedIn("13800000005", "pw1234");
        owner = server.store.newUser("房东");
        server.store.users.add(owner);
        BaseApp.getModel().setCity("上海市");
        server.store.addDistrict("上海市", "黄浦区", 31.23, 121.48);
        server.store.addDistrict("上海市", "徐汇区", 31.19, 121.43);
    }

    private NeedBean listing(int kind, String title, String district, String moneys) throws Exception {
        NeedBean row = server.store.addListing(kind, owner, title);
        // The district is recorded only inside this address string, after the city name written
        // twice.
        row.address = "上海市上海市" + district;
        row.moneys = moneys;
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<QualityBean> rows(Activity page) {
        // Reads the adapter's mData directly, so the checks see what the adapter holds whether or
        // not rows have been laid out.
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
                // Rows are matched by the sum of their four id fields. For example, a listing with
                // buildId 5 and its other ids 0 matches a row whose ids also sum to 5.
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
        // Only these four get buildtype 1. The fifth listing keeps its default and must not appear
        // in the list.
        for (NeedBean row : new NeedBean[]{a, d, e, b}) {
            ((Store.Listing) row).buildtype = 1;
        }
        listing(1, "新盘", "黄浦区", "200");
        NewHouseActivity page = start(NewHouseActivity.class, new Intent().putExtra("title", "二手房").putExtra("type", 1));
        // The expected order b, e, d, a is the reverse of the order the listings were added.
        shows(page, b, e, d, a);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycle_view);
        assertEquals("二手房", text(row(list, 0).findViewById(R.id.tv_buju)));
        // moneys "80" is shown with a unit suffix added.
        assertEquals("80万", text(row(list, 0).findViewById(R.id.tv_price)));

        click(page, R.id.ll_area);
        final RecyclerView towns = (RecyclerView) popup().findViewById(R.id.recycle_view_town);
        // Three entries: a whole-city entry first, then the two districts in the order they were
        // added.
        waitFor(() -> ((CityAdapter) towns.getAdapter()).mData.size() == 3);
        assertEquals("全上海市", ((CityAdapter) towns.getAdapter()).mData.get(0).name);
        // Row 1 is the first district added, so the listing in the other district drops out.
        row(towns, 1).performClick();
        shows(page, e, d, a);

        click(page, R.id.ll_price);
        tap(popup(), R.id.tv_3);
        // Option tv_3 keeps e (120) and a (150) and drops d (300).
        shows(page, e, a);

        click(page, R.id.ll_other);
        tapText(popup(), "120-150㎡");
        tapText(popup(), "精装修");
        tap(popup(), R.id.tv_sure);
        // The area range and the fixture must both match, so only e remains, since a has area 90.
        shows(page, e);
        click(page, R.id.ll_other);
        // Reopening the popup shows the chosen area in the theme colour.
        assertEquals(page.getResources().getColor(R.color.theme_color), ((TextView) withText(popup(), "120-150㎡")).getCurrentTextColor());
        tap(popup(), R.id.tv_no);
        // tv_no clears only these extra filters, while the district and price filters stay, so the
        // list is e, a again.
        shows(page, e, a);

        row(list, 0).performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // A second-hand row opens DetailsActivity with its buildId as the houseId extra.
        assertEquals(e.buildId, details.getIntExtra("houseId", 0));
    }

    @Test
    public void rentsByTypeAndWantedByPriceLabel() throws Exception {
        NeedBean whole = listing(3, "整租一室", "黄浦区", "2500");
        whole.renttype = "整租";
        NeedBean shared = listing(3, "合租次卧", "黄浦区", "1800");
        shared.renttype = "合租";
        NewHouseActivity rents = start(NewHouseActivity.class, new Intent().putExtra("title", "出租").putExtra("type", 3));
        // The newest listing comes first, as in the sale list.
        shows(rents, shared, whole);
        // Rent screens show a type filter, whose label is checked before any choice is made.
        assertEquals("类型", text(rents, R.id.tv_type));
        click(rents, R.id.ll_type);
        // tv_2 leaves only the listing whose renttype is the shared kind.
        tap(popup(), R.id.tv_2);
        shows(rents, shared);
        // Rent prices show a per-month suffix instead of the unit used for sale prices.
        assertEquals("1800元/月", text(row((View) rents.findViewById(R.id.recycle_view), 0).findViewById(R.id.tv_price)));
        click(rents, R.id.ll_type);
        tap(popup(), R.id.tv_no);
        shows(rents, shared, whole);

        // Wanted listings hold their price as a text label. Option tv_1 must keep only the listing
        // with the cheapest label.
        NeedBean cheap = listing(4, "求租单间", "徐汇区", "500元以内");
        listing(4, "求租两房", "徐汇区", "3000-5000元");
        NewHouseActivity wanted = start(NewHouseActivity.class, new Intent().putExtra("title", "求租").putExtra("type", 4));
        waitFor(() -> rows(wanted).size() == 2);
        click(wanted, R.id.ll_price);
        tap(popup(), R.id.tv_1);
        shows(wanted, cheap);
        // the chosen label is highlighted when the popup opens again
        click(wanted, R.id.ll_price);
        assertEquals(wanted.getResources().getColor(R.color.theme_color), textColor(popup(), R.id.tv_1));
        tap(popup(), R.id.tv_no);
        // After tv_no clears the price filter, both wanted listings show again.
        waitFor(() -> rows(wanted).size() == 2);
    }

    @Test
    public void searchEachCategoryByTitleWithHistory() throws Exception {
        NeedBean rent = listing(3, "地铁口一室", "黄浦区", "3000");
        listing(1, "地铁房", "黄浦区", "200");
        listing(3, "江景房", "黄浦区", "5000");
        final SearchActivity search = start(SearchActivity.class, new Intent());
        click(search, R.id.tv_rent);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(box);
        box.setText("地铁");
        // The IME search action runs the query in the rent category only. The sale listing with
        // the same word and the rent without it are both left out.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(search, rent);
        row((View) search.findViewById(R.id.recycle_view), 0).performClick();
        // A rent row opens with its rentId as houseId.
        assertEquals(rent.rentId, shadowOf(search).getNextStartedActivity().getIntExtra("houseId", 0));

        click(search, R.id.tv_cancel);
        final RecyclerView history = (RecyclerView) search.findViewById(R.id.recycle_view_lishi);
        // Cancel shows the history, which holds the single search just made.
        waitFor(() -> ((HistoryAdapter) history.getAdapter()).mData.size() == 1);
        assertEquals("地铁", text(row(history, 0).findViewById(R.id.tv_name)));
        // The history row shows the search's category after a dash.
        assertEquals("-出租", text(row(history, 0).findViewById(R.id.tv_type)));

        click(search, R.id.tv_clean);
        waitFor(() -> ((HistoryAdapter) history.getAdapter()).mData.isEmpty());
        // Clearing the history also empties the server's saved searches.
        assertTrue(server.store.searches.isEmpty());
    }

    @Test
    public void recommendationsArticlesAndLifeServices() throws Exception {
        NeedBean pushed = listing(1, "优推好房", "黄浦区", "150");
        ((Store.Listing) pushed).recommend = true;
        listing(1, "普通房", "黄浦区", "100");
        TuiJianActivity tuijian = start(TuiJianActivity.class, new Intent());
        shows(tuijian, pushed);
        row((View) tuijian.findViewById(R.id.recycle_view), 0).performClick();
        assertEquals(pushed.buildId, shadowOf(tuijian).getNextStartedActivity().getIntExtra("houseId", 0));

        YouliaoBean article = new YouliaoBean();
        article.articleId = 7;
        article.title = "买房攻略";
        article.content = "<p>首付三成</p>";
        server.store.articles.add(article);
        final YouLiaoActivity youliao = start(YouLiaoActivity.class, new Intent());
        waitFor(() -> rows(youliao).size() == 1);
        row((View) youliao.findViewById(R.id.recycle_view), 0).performClick();
        WebUrlActivity page = next(youliao, WebUrlActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_recharge)).getLastLoadedUrl();
        // The article page url carries the articleId as a path segment.
        assertEquals(server.baseUrl() + "api.php/Hfive/youliao/articleId/7", url);
        // Fetches that url over HTTP from the BackendServer and checks that the page contains the
        // article's HTML.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<p>首付三成</p>"));
        }

        FuWuBean home = new FuWuBean();
        home.name = "家政服务";
        home.service = new ArrayList<>();
        FuWuTwoBean cleaning = new FuWuTwoBean();
        cleaning.title = "保洁";
        cleaning.urls = "http://clean.example";
        home.service.add(cleaning);
        server.store.services.add(home);
        final FuWuActivity fuwu = start(FuWuActivity.class, new Intent());
        waitFor(() -> rows(fuwu).size() == 1);
        View group = row((View) fuwu.findViewById(R.id.recycle_view), 0);
        assertEquals("家政服务", text(group.findViewById(R.id.tv_class)));
        row(group.findViewById(R.id.recycle_view_fuwu), 0).performClick();
        // This start is read from the application's shadow rather than from the screen's.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://clean.example", service.getStringExtra("path"));
        // A service opens with its url as the path extra and type 7.
        assertEquals(7, service.getIntExtra("type", 0));
    }
}
