/*
 * Robolectric tests of the place screens against the test store: CityActivity, the estate finder
 * XiaoQuActivity with XiaoQuHouseActivity, and MapActivity with its AMap markers. Setup logs in,
 * adds a listing owner, fixes the city and position in the app model, and adds two districts with
 * one estate in each (river in 黄浦区, garden in 徐汇区). listing attaches a new listing to an estate,
 * and rows reads any list's adapter data. The map test lets its first requests settle before it
 * zooms.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.adapter.CityHotAdapter;
import com.ixvafen.baobao.adapter.CitySelectAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.beans.NeedBean;
import com.ixvafen.baobao.beans.QualityBean;
import com.ixvafen.baobao.beans.UserBean;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.widget.WaveSideBar;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Places: picking a city, finding an estate and its tabs, the map's districts and estates. */
public class PlaceTest extends ScreenTest {
    private UserBean owner;
    private XiaoQuBean river;
    /**
     * river and garden are created once per test; listings refer to them through villageId and
     * village.
     */
    private XiaoQuBean garden;

    @Before
    public void city() {
        loggedIn("13800000006", "pw1234");
        owner = server.store.newUser("房东");
        server.store.users.add(owner);
        BaseApp.getModel().setCity("上海市");
        BaseApp.getModel().setLat("31.23");
        BaseApp.getModel().setLng("121.47");
        server.store.addDistrict("上海市", "黄浦区", 31.23, 121.48);
        server.store.addDistrict("上海市", "徐汇区", 31.19, 121.43);
        river = server.store.addEstate("上海市", "黄浦区", "江景花园", 31.231, 121.481);
        garden = server.store.addEstate("上海市", "徐汇区", "徐汇苑", 31.191, 121.431);
    }

    /** A listing of the estate: kind 1 with buildtype 0 new or 1 second-hand, or kind 3 rent. */
    private NeedBean listing(int kind, int buildtype, XiaoQuBean estate, String title) throws Exception {
        NeedBean row = server.store.addListing(kind, owner, title);
        ((Store.Listing) row).buildtype = buildtype;
        // The estate id is stored on the listing as a string.
        row.villageId = String.valueOf(estate.villageId);
        row.village = estate.name;
        return row;
    }

    /**
     * The element type M is chosen by the caller, so a wrong guess fails with ClassCastException
     * where the element is used, not here.
     */
    @SuppressWarnings("unchecked")
    private static <M> List<M> rows(View list) {
        return ((BaseAdapter<?, M>) ((RecyclerView) list).getAdapter()).mData;
    }

    @Test
    public void pickACityFromTheHotOnesOrTheIndex() throws Exception {
        String[] names = {"北京市", "广州市", "杭州市", "济南市", "临沂市", "南京市", "宁波市", "青岛市",
                "上海市", "深圳市", "苏州市", "天津市", "潍坊市", "威海市", "烟台市", "淄博市"};
        for (String name : names) {
            // Only 深圳市 is flagged, so the hot list later holds exactly one city.
            server.store.addCity(name, 30, 120, name.equals("深圳市"));
        }
        // names[9] is 深圳市, so this latitude, 22.54, is what the model holds once that city is
        // picked.
        server.store.cities.get(9).lat = 22.54;
        CityActivity picker = start(CityActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.recycle_view);
        waitFor(() -> ((CitySelectAdapter) list.getAdapter()).mData.size() == 16);
        assertEquals("北京市", ((CitySelectAdapter) list.getAdapter()).mData.get(0).name);
        // tv_now shows the city already in the model.
        assertEquals("上海市", text(picker.tv_now));

        // the index jumps to the letter's first city, below the header row
        ((WaveSideBar) picker.findViewById(R.id.side_bar)).selectIndex("B");
        // The list is measured and laid out at 480×120 by hand so the layout manager can report
        // visible positions after the jump.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 120);
        // Position 0 is the header row, so the jump to "B" lands on 北京市 at position 1.
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        RecyclerView hot = picker.recycle_view_hot;
        assertEquals(1, ((CityHotAdapter) hot.getAdapter()).mData.size());
        row(hot, 0).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns result code 1 with the city name and also writes the city and its
        // latitude, as the string "22.54", into the model.
        assertEquals(1, shadowOf(picker).getResultCode());
        assertEquals("深圳市", shadowOf(picker).getResultIntent().getStringExtra("city"));
        assertEquals("深圳市", BaseApp.getModel().getCity());
        assertEquals("22.54", BaseApp.getModel().getLat());
    }

    @Test
    public void findAnEstateByNameOrDistrictAndBrowseItsTabs() throws Exception {
        NeedBean fresh = listing(1, 0, river, "江景新房");
        NeedBean used = listing(1, 1, river, "江景二手");
        NeedBean rent = listing(3, 0, river, "江景整租");
        listing(1, 0, garden, "徐汇新房");
        final XiaoQuActivity find = start(XiaoQuActivity.class, new Intent());
        final View list = find.findViewById(R.id.recycle_view);
        // Waits for both estates; river has two kind 1 listings and one kind 3, which gives row 0
        // the label "卖房2套|出租1套".
        waitFor(() -> rows(list).size() == 2);
        assertEquals("卖房2套|出租1套", text(row(list, 0).findViewById(R.id.tv_num)));

        type(find, R.id.et_content, "徐汇");
        click(find, R.id.tv_sure);
        waitFor(() -> rows(list).size() == 1 && ((XiaoQuBean) rows(list).get(0)).villageId == garden.villageId);
        // Searching with empty text brings back the full list before the district filter is tried.
        type(find, R.id.et_content, "");
        click(find, R.id.tv_sure);
        click(find, R.id.iv_col);
        final RecyclerView towns = (RecyclerView) popup().findViewById(R.id.recycle_view_town);
        // The district popup lists three rows while the store holds two districts, and row 1 is
        // the one that narrows the list to river.
        waitFor(() -> ((CityAdapter) towns.getAdapter()).mData.size() == 3);
        row(towns, 1).performClick();
        waitFor(() -> rows(list).size() == 1 && ((XiaoQuBean) rows(list).get(0)).villageId == river.villageId);

        row(list, 0).performClick();
        XiaoQuHouseActivity estate = next(find, XiaoQuHouseActivity.class);
        assertEquals("江景花园", text(estate, R.id.tv_head));
        NeedBean[] expected = {fresh, used, rent};
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) estate.findViewById(R.id.viewpager)).setCurrentItem(tab);
            Fragment fragment = estate.getSupportFragmentManager().getFragments().get(tab);
            final View tabList = fragment.getView().findViewById(R.id.recycle_view);
            waitFor(() -> rows(tabList).size() == 1);
            QualityBean shown = (QualityBean) rows(tabList).get(0);
            // Tabs 0 and 1 hold kind 1 listings by buildId (new, then second-hand) and tab 2 holds
            // kind 3 by rentId, so the expected id is worked out with the kind that fits each tab.
            assertEquals(Store.listingId(tab == 2 ? 3 : 1, expected[tab]), tab == 2 ? shown.rentId : shown.buildId);
        }
    }

    @Test
    public void mapMarkersOfDistrictsAndEstatesOpenTheirListings() throws Exception {
        NeedBean fresh = listing(1, 0, river, "江景新房");
        listing(1, 0, river, "江景新房二");
        listing(3, 0, river, "江景整租");
        final MapActivity map = start(MapActivity.class, new Intent());
        final AMap aMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // A non-null location means the map's location source has reported the device's place.
        assertNotNull("the location source reports the device's place", aMap.getMyLocation());
        assertEquals("上海市·人民广场", text(map, R.id.tv_weizhi));

        // The start asks for estate dots (zoom 13) and districts (zoom 12) at once and the last
        // answer wins: let them all come back, then zoom to the district level as a user would.
        settle();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        waitFor(() -> marker(aMap, "黄浦区") != null);
        Marker huangpu = marker(aMap, "黄浦区");
        // river has two kind 1 listings and one kind 3, and the district marker counts "2套".
        assertEquals("2套", text(huangpu.getOptions().getIcon().getView().findViewById(R.id.tv_number)));
        aMap.clickMarker(huangpu);
        Intent district = shadowOf(map).getNextStartedActivity();
        assertEquals(NewHouseActivity.class.getName(), district.getComponent().getClassName());
        assertEquals("上海市 黄浦区", district.getStringExtra("address"));
        click(map, R.id.ll_other);
        tapText(popup(), "精装修");
        tap(popup(), R.id.tv_sure);
        // None of the listings is marked 精装修, so after the filter the district count falls to
        // "0套".
        waitFor(() -> "0套".equals(text(marker(aMap, "黄浦区").getOptions().getIcon().getView().findViewById(R.id.tv_number))));

        // Zoom 16 brings up estate markers in place of district ones.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        waitFor(() -> marker(aMap, "江景花园") != null);
        aMap.clickMarker(marker(aMap, "江景花园"));
        XiaoQuMapActivity estate = next(map, XiaoQuMapActivity.class);
        final View list = estate.findViewById(R.id.recycle_view);
        // The estate screen lists the two kind 1 listings; fresh, added before 江景新房二, comes
        // second.
        waitFor(() -> rows(list).size() == 2);
        assertEquals(fresh.buildId, ((QualityBean) rows(list).get(1)).buildId);
    }

    /**
     * Scans only the markers on screen and returns the first whose title matches, or null, which
     * lets waitFor poll it until the marker shows.
     */
    private static Marker marker(AMap aMap, String title) {
        for (Marker m : aMap.getMapScreenMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }
}
