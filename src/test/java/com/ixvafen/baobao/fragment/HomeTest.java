/*
 * Robolectric tests drive the home tab of MainActivity against server.store: the sale and rent
 * lists, banner, adverts, marquee and nearby card, the shortcut tiles, the city picker and
 * relocating. The @Before method logs in, sets the model to a Shanghai city and position, and adds
 * one estate near that position. sale() adds sale listings tied to an estate. Screens started for
 * a result are not run by Robolectric, so the tests start them or hand the result back themselves
 * with receiveResult.
 */
package com.ixvafen.baobao.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.activity.CityActivity;
import com.ixvafen.baobao.activity.DetailsActivity;
import com.ixvafen.baobao.activity.FuWuActivity;
import com.ixvafen.baobao.activity.MainActivity;
import com.ixvafen.baobao.activity.MapActivity;
import com.ixvafen.baobao.activity.NewHouseActivity;
import com.ixvafen.baobao.activity.ScreenTest;
import com.ixvafen.baobao.activity.SearchActivity;
import com.ixvafen.baobao.activity.SendLocationActivity;
import com.ixvafen.baobao.activity.TuiJianActivity;
import com.ixvafen.baobao.activity.WebUrlActivity;

import com.ixvafen.baobao.activity.XiaoQuActivity;
import com.ixvafen.baobao.activity.YouLiaoActivity;
import com.ixvafen.baobao.activity.YuYueActivity;
import com.ixvafen.baobao.adapter.CityHotAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.SlideBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.XiaoQuBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: what the store holds, the shortcut tiles, the city picker, relocating. */
public class HomeTest extends ScreenTest {
    private UserBean me;
    /**
     * The estate that all Shanghai listings belong to; at 31.2400, 121.4900 it lies about 1.9 km
     * from the position set below.
     */
    private XiaoQuBean bund;

    @Before
    public void place() {
        RongIM.reset();
        me = loggedIn("13800000011", "pw1234");
        // City, latitude and longitude are stored on the model as strings; the tests expect the
        // home lists and the nearby distance to follow them.
        BaseApp.getModel().setCity("上海市");
        BaseApp.getModel().setLat("31.2304");
        BaseApp.getModel().setLng("121.4737");
        bund = server.store.addEstate("上海市", "黄浦区", "外滩花园", 31.2400, 121.4900);
    }

    /**
     * Adds a sale (kind 1) listing tied to the estate with price 300 and area 90; the marquee line
     * later shows these as 90m² and 300万元.
     */
    private NeedBean sale(XiaoQuBean estate, String title) throws Exception {
        NeedBean row = server.store.addListing(1, me, title);
        row.villageId = String.valueOf(estate.villageId);
        row.village = estate.name;
        row.moneys = "300";
        row.area = "90";
        return row;
    }

    private HomeFragment home(MainActivity main) {
        // Index 0 is the home fragment, the first tab.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeShowsTheStoreAndFollowsTheCity() throws Exception {
        for (int i = 1; i <= 5; i++) {
            sale(bund, "外滩二手房" + i);
        }
        // Back-dates the first sale so it is not one of today's; the marquee then has four entries
        // instead of five.
        server.store.builds.get(0).addtime = "2020-01-01 10:00:00";
        // A rent (kind 3) in the same estate. The rent list should show it while the city is
        // Shanghai and drop it after the switch to Beijing.
        server.store.addListing(3, me, "整租一室").villageId = String.valueOf(bund.villageId);
        XiaoQuBean far = server.store.addEstate("北京市", "朝阳区", "望京花园", 39.99, 116.47);
        NeedBean beijing = sale(far, "望京三房");
        // Beijing is the only hot city, so the picker's hot list has one row.
        server.store.addCity("北京市", 39.90, 116.40, true);
        // Adds two slides, with have 0 and have 1. The banner should show both, but only the one
        // with have 1 opens a page.
        for (int have = 0; have <= 1; have++) {
            SlideBean slide = new SlideBean();
            slide.slideId = 70 + have;
            slide.have = have;
            slide.imagepath = "Uploads/slide" + have + ".jpg";
            server.store.slides.add(slide);
        }
        server.store.adverts.add(new SlideBean());
        server.store.adverts.add(new SlideBean());

        MainActivity main = start(MainActivity.class, new Intent());
        final HomeFragment home = home(main);
        // The five Shanghai sales are expected to yield four rows, starting with the newest
        // (builds index 4). The Beijing sale is not listed while the city is Shanghai.
        waitFor(() -> home.sellAdapter.mData.size() == 4);
        assertEquals(server.store.builds.get(4).buildId, home.sellAdapter.mData.get(0).buildId);
        assertEquals(1, home.rentAdapter.mData.size());
        assertEquals(0, home.buyAdapter.mData.size());
        assertEquals(2, ((ViewGroup) home.cb_banner.getChildAt(0)).getChildCount());
        // two adverts: both show
        assertEquals(View.VISIBLE, home.iv_guanggao1.getVisibility());
        assertEquals(View.VISIBLE, home.iv_guanggao2.getVisibility());
        // today's sales run in the marquee; the oldest one is not today's
        assertEquals(4, home.marqueeView.getChildCount());
        // The marquee line joins title, estate, area with m² and price with 万元, newest first.
        assertEquals("外滩二手房5 外滩花园 90m² 300万元", text(home.marqueeView.getChildAt(0)));
        // the nearby card
        waitFor(() -> text(home.tv_name).startsWith("外滩二手房"));
        // Worked distance from 31.2304, 121.4737 to 31.24, 121.49: about 1.07 km north and 1.55 km
        // east. Together that is about 1.88 km, shown as 1.9km.
        assertEquals("距您1.9km", text(home.tv_distence));

        // the slide with a page opens it, the other does nothing
        shadowOf(main).clearNextStartedActivities();
        ((ViewGroup) home.cb_banner.getChildAt(0)).getChildAt(0).performClick();
        // Null means the have-0 slide started nothing, because the started activities were cleared
        // just before its click.
        assertNull(shadowOf(main).getNextStartedActivity());
        ((ViewGroup) home.cb_banner.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(WebUrlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a row opens its listing
        row(home.recycle_view_sell, 1).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        // Row 1 is the second newest sale, builds index 3.
        assertEquals(server.store.builds.get(3).buildId, details.getIntent().getIntExtra("houseId", 0));

        // the city picker: Beijing's lists
        tap(home.getView(), R.id.ll_postion);
        // The picker is started for a result. The test starts CityActivity with that intent itself
        // and later hands the picker's result code and intent back to main.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        CityActivity picker = start(CityActivity.class, pick.intent);
        final RecyclerView hot = picker.recycle_view_hot;
        waitFor(() -> ((CityHotAdapter) hot.getAdapter()).mData.size() == 1);
        row(hot, 0).performClick();
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the switch only the Beijing sale is listed, and the Shanghai rent is gone.
        waitFor(() -> home.sellAdapter.mData.size() == 1 && home.sellAdapter.mData.get(0).buildId == beijing.buildId);
        assertEquals(0, home.rentAdapter.mData.size());
        assertEquals("北京市", text(home.tv_postion));
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = start(MainActivity.class, new Intent());
        View view = home(main).getView();
        // Each entry holds a view id, the activity it should start and the expected title extra,
        // or null where no title is sent.
        Object[][] tiles = {
                {R.id.ll_new, NewHouseActivity.class, "新房"}, {R.id.ll_old, NewHouseActivity.class, "二手房"},
                {R.id.ll_mai, NewHouseActivity.class, "买房"}, {R.id.ll_zu, NewHouseActivity.class, "出租"},
                {R.id.qiu, NewHouseActivity.class, "求租"}, {R.id.tv_type3_more, NewHouseActivity.class, "出租"},
                {R.id.ll_map, MapActivity.class, null}, {R.id.ll_zhaofang, MapActivity.class, null},
                {R.id.ll_zhoubian, MapActivity.class, null}, {R.id.ll_zhaoxiaoqu, XiaoQuActivity.class, null},
                {R.id.ll_yuyue, YuYueActivity.class, null}, {R.id.ll_fuwu, FuWuActivity.class, null},
                {R.id.ll_you, YouLiaoActivity.class, null}, {R.id.ll_youtui, TuiJianActivity.class, null},
                {R.id.ll_search, SearchActivity.class, null}};
        for (Object[] tile : tiles) {
            tap(view, (Integer) tile[0]);
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // activity its own tap started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            assertEquals(tile[2], started.getStringExtra("title"));
        }
        // the nearby card with nothing near
        tap(view, R.id.ll_tuijian);
        // With no listing near the user, the nearby card starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void relocatingAsksForTheLocationThenOffersAnotherPlace() throws Exception {
        // Grants fine location so the refresh tap can read the position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The model starts in Beijing, so the relocation back to Shanghai shows up in tv_postion.
        BaseApp.getModel().setCity("北京市");
        MainActivity main = start(MainActivity.class, new Intent());
        final HomeFragment home = home(main);
        tap(home.getView(), R.id.iv_shuaxin);
        // The refresh relocates and then shows a popup offering the place it found, and it writes
        // the latitude 31.2304 back to the model.
        waitFor(() -> home.window != null && home.window.isShowing());
        assertEquals("上海市", text(home.tv_postion));
        assertEquals("人民广场", text(home.window.getContentView().findViewById(R.id.tv_address)));
        assertEquals("31.2304", BaseApp.getModel().getLat());

        tap(home.window.getContentView(), R.id.tv_change);
        ShadowActivity.IntentForResult change = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SendLocationActivity.class.getName(), change.intent.getComponent().getClassName());
        // Result code -1 is Activity.RESULT_OK. The returned address is shown, and its latitude
        // 31.24 is stored on the model as the string 31.24.
        shadowOf(main).receiveResult(change.intent, -1, new Intent().putExtra("address", "外滩")
                .putExtra("latitude", 31.24).putExtra("longitude", 121.49).putExtra("city", "上海市"));
        assertEquals("外滩", text(home.tv_weizhi));
        assertEquals("31.24", BaseApp.getModel().getLat());
    }
}
