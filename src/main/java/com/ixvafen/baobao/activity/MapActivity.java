/*
 * Shows housing listings on an AMap map as markers, filtered by popup choices, for one of three
 * listing types. The level of detail depends on zoom: districts at 12 or less, plain dots above 12
 * up to 15, and named communities above 15. Camera moves drive most of the work. After each
 * settled move, onCameraChangeFinish reverse-geocodes the map centre to label a centre pin, then
 * reloads markers from the server. The listing type and filter fields are shared state: tab
 * switches and popup picks write them and reload, and district, communitys and community read them
 * each time they build a request. Marker taps open a community or a list screen chosen by zoom,
 * and a one-shot GPS fix first places the pin at the user's position.
 */
package com.ixvafen.baobao.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BaseMapActivity;
import com.ixvafen.baobao.beans.CityBean;
import com.ixvafen.baobao.beans.XiaoQuBean;
import com.ixvafen.baobao.network.HttpUtils;
import com.ixvafen.baobao.network.SubscriberRes;
import com.ixvafen.baobao.presenter.MapPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 地图界面
 *
 */
public class MapActivity extends BaseMapActivity<MapPresenter> implements AMap.OnMarkerClickListener,
        AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Listener the map hands in through activate; passing fixes to it is what draws the map's own
     * location layer. deactivate clears it, and onLocationChanged checks it before use.
     */
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The centre pin. At most one is kept here, because setMarket removes the previous one before
     * adding the next, and onMarkerClick excludes it from opening a community.
     */
    private Marker mGPSMarker;
    /**
     * Last settled camera target. onCameraChangeFinish writes it before sending the
     * reverse-geocode query, so onRegeocodeSearched places the pin at whatever target is stored
     * when the result arrives.
     */
    private LatLng latLng;
    /**
     * Options of the latest centre pin; setMarket builds a new one on each call.
     */
    private MarkerOptions markOptions;
    /**
     * Both adapters are created only when the area popup opens. getCity and getDistrict write into
     * them, so those calls need showPopwindowQuYu to have run first.
     */
    public CityAdapter cityAdapter, townAdapter;//城市,商圈
    /**
     * The popup opened most recently. Every popup's click listeners dismiss through this field
     * rather than a local, so they act on whichever popup is current.
     */
    public PopupWindow window;
    /**
     * Created in initAllMembersView before its listener is set. getAddress sends queries on it,
     * and results come back to onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    private String property;//物业类型
    private String affiliated;//物业所属
    /**
     * Written when a district is picked in the area popup: the model's city and district joined by
     * one space.
     */
    private String citys;//商区id
    private String custAddr;//客户地址
    private Double custLat, custLon;//客户地址经纬度
    private String actualAddr;//实际地址
    /**
     * Written only from a successful GPS fix in onLocationChanged, together with actualAddr.
     */
    private Double actualLat, actualLon;//实际地址经纬度
    /**
     * "1" to "5" is a room count and "6" is the 更多 option. Empty means no room filter, and the
     * request maps then leave the key out.
     */
    private String room;//户型
    /**
     * minmoneys and maxmoneys hold one price tier as strings. An empty maxmoneys makes the top
     * tier open-ended, and both empty means no price filter.
     */
    private String minmoneys;//总价小
    private String maxmoneys;//总价大
    private String minarea;//面积小
    private String maxarea;//面积大
    /**
     * year, fixture and aspect, together with minarea, maxarea, affiliated and property, are
     * changed only by the 更多 popup's callback.
     */
    private String year;//年代
    private String fixture;//装修
    private String aspect;//朝向
    /**
     * Sent only while type is 3. The value is kept after switching to a sale type, so it applies
     * again when renting is chosen again.
     */
    private String renttype;//出租方式
    /**
     * Arrow icons of the four filter tabs. button puts xiasanjiao1 on the tapped tab and
     * xiasanjiao0 on the other three.
     */
    @Bind(R.id.iv_area)
    ImageView iv_area;
    @Bind(R.id.iv_price)
    ImageView iv_price;
    @Bind(R.id.iv_type)
    ImageView iv_type;
    @Bind(R.id.iv_other)
    ImageView iv_other;
    /**
     * Tab labels; tab() relabels tv_price and tv_type for renting and back for sale.
     */
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_other)
    TextView tv_other;
    /**
     * ll_type is also the anchor every filter popup drops down from, whichever tab was tapped.
     */
    @Bind(R.id.ll_type)
    LinearLayout ll_type;
    /**
     * Segment control for type. tab() gives the chosen one theme-coloured text on a white shape,
     * and the other two white text on the theme colour.
     */
    @Bind(R.id.tv_new)
    TextView tv_new;
    @Bind(R.id.tv_old)
    TextView tv_old;
    @Bind(R.id.tv_zu)
    TextView tv_zu;
    /**
     * Latest reverse-geocoded label: the city and either the first AOI or the formatted address,
     * joined by a middle dot.
     */
    private String addressName;//位置描述
    /**
     * Looked up with findViewById in initAllMembersView instead of being bound. setMarket writes
     * the pin's name into it.
     */
    TextView tv_weizhi;//位置
    //当前定位
    private AMapLocation location;
    /**
     * Sent with every marker request and with getDistrict. It also decides which price and layout
     * popups the tabs open, and which screen a low-zoom marker tap starts.
     */
    public int type = 1;//1---新房  2---二手房  3---租房

    /**
     * Wires the map before any camera or location event. The camera listener is set first, so the
     * animateCamera below already reaches onCameraChangeFinish. The start point is the model's lat
     * and lng parsed with Double.parseDouble, so both must be numeric strings or a
     * NumberFormatException ends setup. The intent's zoom, 12 when missing, replaces the 13 from
     * moveCamera once the animation ends.
     */
    @Override
    protected void initAllMembersView() {
        // Must exist before setOnGeocodeSearchListener below, and before any camera change calls
        // getAddress.
        geocoderSearch=new GeocodeSearch(this);
        tv_weizhi = (TextView) findViewById(R.id.tv_weizhi);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        // Registered before setMyLocationEnabled(true), which leads the map to call activate and
        // start the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));//地图缩放等级
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认的定位按钮
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        // The default of 12 keeps the first camera-driven load at district level, since
        // onCameraChangeFinish loads districts at zoom 12 or less.
        int zoom = getIntent().getIntExtra("zoom",12);
       CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition( new
               CameraPosition(new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), zoom, 0, 0));
       aMap.animateCamera(cameraUpdate);
        // Loads district markers at once without waiting for the animation. Its finish callback
        // then reloads at the level that matches the final zoom.
        district(rootView);
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    /**
     * Highlights the tapped filter tab in text colour and arrow, resets the other three, then
     * opens that tab's popup. The price and layout tabs branch on type: 1 and 2 share the sale
     * popups, and any other value opens the rental ones.
     */
    @OnClick({R.id.ll_area, R.id.ll_price, R.id.ll_type, R.id.ll_other})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_price:
                tv_area.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_color));
                tv_type.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_other.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_area.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao1);
                iv_type.setImageResource(R.mipmap.xiasanjiao0);
                iv_other.setImageResource(R.mipmap.xiasanjiao0);
                if (type == 1 || type == 2) {
                    showPopwindowPrice();
                } else {
                    showPopwindowZuPrice();
                }
                break;
            case R.id.ll_area:
                tv_area.setTextColor(getResources().getColor(R.color.theme_color));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_type.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_other.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_area.setImageResource(R.mipmap.xiasanjiao1);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                iv_type.setImageResource(R.mipmap.xiasanjiao0);
                iv_other.setImageResource(R.mipmap.xiasanjiao0);
                showPopwindowQuYu();
                break;
            case R.id.ll_type:
                tv_area.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_type.setTextColor(getResources().getColor(R.color.theme_color));
                tv_other.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_area.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                iv_type.setImageResource(R.mipmap.xiasanjiao1);
                iv_other.setImageResource(R.mipmap.xiasanjiao0);
                if (type == 1 || type == 2) {
                    showPopwindowType();
                } else {
                    showPopwindowZuType();
                }
                break;
            case R.id.ll_other:
                tv_area.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_type.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_other.setTextColor(getResources().getColor(R.color.theme_color));
                iv_area.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                iv_type.setImageResource(R.mipmap.xiasanjiao0);
                iv_other.setImageResource(R.mipmap.xiasanjiao1);
                // The 更多 popup is the same for every listing type.
                showPopwindowMore();
                break;
        }
    }
    /**
     * Switching the listing type relabels the price and layout tabs and reloads markers. Filters
     * already chosen, such as room, are kept across the switch; price bounds are cleared when
     * switching between sale and rent, whose prices are in other units.
     */
    @OnClick({R.id.tv_new, R.id.tv_old, R.id.tv_zu,R.id.iv_back})
    public void tab(View view) {
        // In each listing branch the price check runs before type is overwritten, because it
        // compares against the previous type. Switching from 3 to 1 clears the bounds; switching
        // from 1 to 2 keeps them.
        switch (view.getId()) {
            // The back arrow shares this handler and leaves the screen without reloading.
            case R.id.iv_back:finishActivity();
                break;
            case R.id.tv_new:
                tv_new.setTextColor(getResources().getColor(R.color.theme_color));
                tv_new.setBackgroundResource(R.drawable.radius_solid_white_left);
                tv_old.setTextColor(getResources().getColor(R.color.white));
                tv_old.setBackgroundResource(R.color.theme_color);
                tv_zu.setTextColor(getResources().getColor(R.color.white));
                tv_zu.setBackgroundResource(R.drawable.radius_solid_color_right);
                TextUtil.setText(tv_price, "总价");
                TextUtil.setText(tv_type, "户型");
                if (type == 3) {
                    minmoneys = "";
                    maxmoneys = "";
                }
                type = 1;
                // The reload picks one of two levels from the current zoom: named communities
                // above 15, otherwise districts.
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                break;
            case R.id.tv_old:
                tv_new.setTextColor(getResources().getColor(R.color.white));
                tv_new.setBackgroundResource(R.drawable.radius_solid_color_left);
                tv_old.setTextColor(getResources().getColor(R.color.theme_color));
                tv_old.setBackgroundResource(R.color.white);
                tv_zu.setTextColor(getResources().getColor(R.color.white));
                tv_zu.setBackgroundResource(R.drawable.radius_solid_color_right);
                TextUtil.setText(tv_price, "总价");
                TextUtil.setText(tv_type, "户型");
                if (type == 3) {
                    minmoneys = "";
                    maxmoneys = "";
                }
                type = 2;
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                break;
            case R.id.tv_zu:
                tv_new.setTextColor(getResources().getColor(R.color.white));
                tv_new.setBackgroundResource(R.drawable.radius_solid_color_left);
                tv_old.setTextColor(getResources().getColor(R.color.white));
                tv_old.setBackgroundResource(R.color.theme_color);
                tv_zu.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zu.setBackgroundResource(R.drawable.radius_solid_white_right);
                // Relabels the tabs to rent and category, which match showPopwindowZuPrice and
                // showPopwindowZuType that button opens while type is 3.
                TextUtil.setText(tv_price, "租金");
                TextUtil.setText(tv_type, "类型");
                // Clears the bounds only when coming from a sale type, so tapping the rent tab
                // again keeps a chosen rent tier.
                if (type != 3) {
                    minmoneys = "";
                    maxmoneys = "";
                }
                type = 3;
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                break;
        }
    }
    /**
     * 户型popwindow -二手房/新房
     */
    private void showPopwindowType() {
        // Each filter popup follows the same setup: it fills the screen and is focusable and
        // outside-touchable, with a background drawable set so outside touches and the back key
        // can close it. It then drops down from ll_type and reads its options from the inflated
        // layout.
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_huxing, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // The colour is ARGB: black at alpha 0x38 (56 of 255, about 22%), which dims the map
        // behind the options.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);

        // Marks the option that matches room, so a reopened popup shows the current pick. "6"
        // lights tv_more; empty or any other value lights nothing.
        if (!StringUtil.isEmpty(room)) {
            if (room.equals("1")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (room.equals("2")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (room.equals("3")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (room.equals("4")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (room.equals("5")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (room.equals("6")) {
                tv_more.setTextColor(getResources().getColor(R.color.theme_color));
                tv_more.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }
        /**
         * 一室
         */
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option stores its value first, because the reload reads room from the
                // field. It then reloads at the level the zoom calls for and dismisses the popup.
                room = "1";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        /**
         * 二室
         */
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                room = "2";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        /**
         * 三室
         */
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                room = "3";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        /**
         * 四室
         */
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                room = "4";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        /**
         * 五室
         */
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                room = "5";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        /**
         * 更多
         */
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 更多 stores "6", one past the numbered rooms, and the highlight block above maps
                // "6" back to this option.
                room = "6";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        /**
         * 不限
         */
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 不限 empties room, so district, communitys and community leave the room key out of
                // their maps.
                room = "";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        // Tapping the layout's ll_setting area closes the popup without changing any filter.
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * 更多popwindow: its picks set the filters and reload the markers at the current level.
     */
    private void showPopwindowMore() {
        // Copies the seven filters into an array in a fixed slot order. The callback reads the
        // slots back by the same indexes, so whatever ToolsUtils.showPopwindowMore leaves in them
        // becomes the new filters; the slot order must match the helper's.
        final String[] more = {minarea, maxarea, year, fixture, aspect, affiliated, property};
        // The helper returns the popup it shows, which is kept in window like the other popups.
        window = ToolsUtils.showPopwindowMore(ll_type, more, new Runnable() {
            @Override
            public void run() {
                minarea = more[0];
                maxarea = more[1];
                year = more[2];
                fixture = more[3];
                aspect = more[4];
                affiliated = more[5];
                property = more[6];
                // The reload runs only after all seven fields are copied, because district and
                // community read them while building their maps.
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
            }
        });
    }

    /**
     * Sale price popup for types 1 and 2. It offers eight tiers, from 0–50 up to 1000 with no
     * upper bound, plus 不限, and each pick sets both bounds and reloads.
     */
    private void showPopwindowPrice() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_price, null);
        LinearLayoutManager  manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);

        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        TextView tv_6 = view.findViewById(R.id.tv_6);
        TextView tv_7 = view.findViewById(R.id.tv_7);
        TextView tv_8 = view.findViewById(R.id.tv_8);
        TextView tv_no = view.findViewById(R.id.tv_no);

        // Only minmoneys decides the highlight, since every tier has a distinct lower bound. For
        // example, "200" lights tv_4, the 200–300 tier.
        if (!StringUtil.isEmpty(minmoneys)) {
            if (minmoneys.equals("0")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("50")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("100")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("200")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("300")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("500")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("800")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("1000")) {
                tv_8.setTextColor(getResources().getColor(R.color.theme_color));
                tv_8.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }



        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both bounds are set together, so the request carries a closed range: for 0–50
                // the map gets minmoneys "0" and maxmoneys "50". "0" is not empty, so it is still
                // sent.
                minmoneys = "0";
                maxmoneys = "50";

                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                minmoneys = "50";
                maxmoneys = "100";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "100";
                maxmoneys = "200";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "200";
                maxmoneys = "300";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "300";
                maxmoneys = "500";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "500";
                maxmoneys = "800";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "800";
                maxmoneys = "1000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Top tier. The empty maxmoneys is left out of the request, so only minmoneys
                // "1000" limits the price, from below.
                minmoneys = "1000";
                maxmoneys = "";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both bounds removes the price filter. Like the tier options, this
                // reloads at the level that matches the current zoom.
                minmoneys = "";
                maxmoneys = "";

                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        // As in the other popups, tapping ll_setting closes without a pick.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }




    /**
     * Rent price popup, opened when type is neither 1 nor 2. Its tiers run from 0–500 up to 8000
     * and above, in the same minmoneys and maxmoneys fields as the sale popup, which is why tab()
     * clears them when moving between sale and rent.
     */
    private void showPopwindowZuPrice() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_zu, null);
        LinearLayoutManager  manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        TextView tv_6 = view.findViewById(R.id.tv_6);
        TextView tv_7 = view.findViewById(R.id.tv_7);
        TextView tv_no = view.findViewById(R.id.tv_no);

        // The highlight again keys on the lower bound. A lower bound that is not one of this
        // popup's tiers, such as "50", lights nothing.
        if (!StringUtil.isEmpty(minmoneys)) {
            if (minmoneys.equals("0")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("500")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("1000")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("2000")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("3000")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("5000")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(minmoneys.equals("8000")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }



        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "0";
                maxmoneys = "500";

                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "500";
                maxmoneys = "1000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "1000";
                maxmoneys = "2000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "2000";
                maxmoneys = "3000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "3000";
                maxmoneys = "5000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minmoneys = "5000";
                maxmoneys = "8000";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 8000 and above: as with the sale top tier, the empty maxmoneys is not sent,
                // leaving the range open upward.
                minmoneys = "8000";
                maxmoneys = "";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both bounds removes the price filter, as in the sale price popup, and
                // the reload keeps to the zoom level.
                minmoneys = "";
                maxmoneys = "";

                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }


    /**
     * Rental category popup. The Chinese labels are stored in renttype as they are and sent as the
     * request value.
     */
    private void showPopwindowZuType() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_zulei, null);
        LinearLayoutManager  manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);
        TextView tv_5 = view.findViewById(R.id.tv_5);
        TextView tv_6 = view.findViewById(R.id.tv_6);
        TextView tv_no = view.findViewById(R.id.tv_no);

        // Highlights by exact string match against the six labels; an empty or unknown renttype
        // lights nothing.
        if (!StringUtil.isEmpty(renttype)) {
            if (renttype.equals("整租")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("合租")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("写字楼")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("短租")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("钟点房")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }else if(renttype.equals("家庭公寓")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loaders add renttype only while type is 3. This popup opens only when type
                // is neither 1 nor 2.
                renttype = "整租";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "合租";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "写字楼";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "短租";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "钟点房";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renttype = "家庭公寓";
                if (aMap.getCameraPosition().zoom > 15) {
                    community(rootView);
                } else {
                    district(rootView);
                }
                window.dismiss();
            }
        });


        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });


    }

    /**
     * Layout for this screen. It must contain every id bound above and every id looked up in
     * initAllMembersView.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map;
    }

    /**
     * Empty title; the screen has its own back arrow, handled in tab().
     */
    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Receives results for queries sent by getAddress. Only a success code with a non-null
     * formatted address updates addressName and moves the pin. Any other result is just logged,
     * leaving the previous label and pin in place.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // result is only concatenated here, so a null result is logged as "null".
        Log.e("TAG","位置信息1"+result);
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            // As the original note says, reverse geocoding does not always return an AOI, so the
            // formatted address is used when the AOI list is empty.
            addressName = result.getRegeocodeAddress().getCity() +"·"+ (result.getRegeocodeAddress().getAois().isEmpty() ? result.getRegeocodeAddress().getFormatAddress() : result.getRegeocodeAddress().getAois().get(0).getAoiName());// 逆转地里编码不是每次都可以得到对应地图上的opi
            Log.e("TAG", "逆地理编码回调  得到的地址：" + addressName);
            // Places the pin at latLng, the target stored before this query was sent. The city is
            // the pin's title, and addressName is both its snippet and the label text.
            setMarket(latLng,result.getRegeocodeAddress().getCity(),addressName);
        }

    }

    /**
     * This file never requests forward geocoding; the callback exists for the listener interface
     * and only logs.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        Log.e("TAG","位置信息2"+result.toString());
    }

    /**
     * Called by the map once setMyLocationEnabled(true) has run. It keeps the map's listener and
     * starts a new location client with no option object passed; fixes arrive in
     * onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }
    /**
     * Handles a fix only when the map listener and the fix are both present and the error code is
     * 0. It shows the location layer, moves the pin to the fix labelled with its AOI, records the
     * actual address and coordinates, then stops the client. When the listener or the fix is null,
     * a 定位失败 toast shows; a fix with a non-zero error code changes nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        this.location=location;
        if (mListener != null&&location!= null) {
            if (location != null&&location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);
                setMarket(new LatLng(location.getLatitude(),location.getLongitude()),location.getCity(),location.getAoiName());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Stopping here makes location one-shot. deactivate stops the client again and
                // destroys it.
                mLocationClient.stopLocation();
            }
        }else {
            ToolsUtils.toast(getContext(),"定位失败");
        }
    }

    /**
     * Nothing runs while the camera is moving; all reloading waits for onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs after every settled camera move, including the animations from setup and from a
     * district pick in the area popup. It stores the target, asks for the centre's address, then
     * loads markers for the final zoom.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stored before getAddress, whose callback reads it when placing the pin.
        latLng=cameraPosition.target;
        double latitude = cameraPosition.target.latitude;
        double longitude = cameraPosition.target.longitude;
        Log.e("latitude",latitude+"");
        Log.e("longitude",longitude+"");
        getAddress(new LatLonPoint(latitude , longitude));
        // Zoom bands: 16 loads named communities, 14 loads dots through communitys, and 12 or 10
        // loads districts. A zoom of exactly 15 falls in the dot band, and exactly 12 in the
        // district band.
        if (cameraPosition.zoom>15){
            community(rootView);
        }else if (cameraPosition.zoom>12){
            communitys(rootView);
        }else{
            district(rootView);
        }
    }

    /**
     * Acts by zoom band. Above 15, any marker except the pin opens XiaoQuMapActivity with the
     * villageId parsed from its snippet, so the snippet must be an integer string. At 12 or below,
     * the marker's title becomes the model's district and a list screen opens for the current
     * type. Between the two, nothing opens.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap.getCameraPosition().zoom>15 && !marker.equals(mGPSMarker)){
            // typed reduces type to 3 for renting and 1 for anything else. For example, type 2
            // sends type 2 and typed 1.
            startActivity(new Intent(MapActivity.this, XiaoQuMapActivity.class).
                    putExtra("villageId",Integer.parseInt(marker.getSnippet())).
                    putExtra("title",marker.getOptions().getTitle()).
                    putExtra("type",type).
                    putExtra("address",BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict()).
                    putExtra("typed",type==3?3:1));
        }else if(aMap.getCameraPosition().zoom<=12){
            // Written before the intents below, because their address extra reads the district
            // back from the model.
            BaseApp.getModel().setDistrict(marker.getOptions().getTitle());
            if (type==1){
                // New and second-hand listings both send type 1 and differ only in title; renting
                // sends 3.
                startActivity(new Intent(getContext(),NewHouseActivity.class).putExtra("title","新房").
                        putExtra("type",1).putExtra("address",BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict()));
            }else if (type==2){
                startActivity(new Intent(getContext(),NewHouseActivity.class).putExtra("title","二手房").
                        putExtra("type",1).putExtra("address",BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict()));
            }else if(type==3){
                startActivity(new Intent(getContext(),NewHouseActivity.class).putExtra("title","出租").
                        putExtra("type",3).putExtra("address",BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict()));
            }
        }
        // Returning false leaves the map's default marker-click handling in place after this code
        // runs.
        return false;
    }

    /**
     * Required by the map-click listener registered in setup; map taps do nothing.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Called by the map when the location layer turns off. activate builds a new client each time,
     * so the destroyed one is not used again.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Replaces the centre pin. The old marker is removed, and a new draggable one gets the
     * position, the city as title and the name as snippet. It is then fixed to a screen pixel so
     * it stays in place while the map pans under it.
     */
    private void setMarket(LatLng latLng,String city,String name){
        if (mGPSMarker!=null){
            mGPSMarker.remove();
        }
        WindowManager windowManager = getWindowManager();
        // Half the display width, and half the height less 80 px. On a 1080×1920 display that
        // gives (540, 880), a little above the centre.
        int width = windowManager.getDefaultDisplay().getWidth() / 2;
        int height = windowManager.getDefaultDisplay().getHeight() / 2-80;
        markOptions=new MarkerOptions();
        markOptions.draggable(true);
        mGPSMarker=aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(city);
        mGPSMarker.setSnippet(name);
        // Once setPositionByPixels is applied, the marker follows this screen point rather than
        // the LatLng set above.
        mGPSMarker.setPositionByPixels(width, height);
        // An empty name keeps the previous label, for example when a GPS fix has no AOI name.
        if (!StringUtil.isEmpty(name)){
            TextUtil.setText(tv_weizhi,name);
        }
        // Redraws the map view so the new pin shows at once.
        mMapView.invalidate();
    }

    /**
     * Asks for the address within 500 m of the point, in AMap's coordinate system, without
     * blocking. The answer arrives in onRegeocodeSearched.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    //区域请求
    public void district(View view){
        // Builds the district request from shared state: the member id, the model's city, type,
        // the model's lat and lng, and each filter only when it is not empty, so clearing a filter
        // removes its key. The view goes to SubscriberRes. On success, all markers are replaced by
        // one count marker per returned district.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",  UserUtil.getUser().memberId);
        map.put("city",  BaseApp.getModel().getCity());
        map.put("type",  type);
        // The position comes from the app model rather than the camera, so every request sends the
        // same stored point however far the map has moved.
        map.put("lng",  BaseApp.getModel().getLng());
        map.put("lat",  BaseApp.getModel().getLat());
        // renttype is sent only in rental mode, so a leftover rent category does not narrow sale
        // results.
        if (type==3&&!StringUtil.isEmpty(renttype)){
            map.put("renttype",  renttype);
        }
        // A key is present only when its value is set. With the 1000+ sale tier, the map holds
        // minmoneys "1000" and no maxmoneys.
        if (!StringUtil.isEmpty(minmoneys)){
            map.put("minmoneys",  minmoneys+"");
        }
        if (!StringUtil.isEmpty(maxmoneys)){
            map.put("maxmoneys", maxmoneys+"");
        }
        if (!StringUtil.isEmpty(room)){
            map.put("room", room);
        }
        if (!StringUtil.isEmpty(minarea)){
            map.put("minarea", minarea);
        }
        if (!StringUtil.isEmpty(maxarea)){
            map.put("maxarea", maxarea);
        }
        if (!StringUtil.isEmpty(year)){
            map.put("year", year);
        }
        if (!StringUtil.isEmpty(fixture)){
            map.put("fixture", fixture);
        }
        if (!StringUtil.isEmpty(aspect)){
            map.put("aspect", aspect);
        }
        if (!StringUtil.isEmpty(affiliated)){
            map.put("affiliated", affiliated);
        }
        if (!StringUtil.isEmpty(property)){
            map.put("property", property);
        }
        // HttpUtils.district serves both this marker load and getDistrict's list. Here it receives
        // the full filter map.
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(view) {
            @Override
            public void onSuccess(ArrayList<CityBean> bean) {
                // clear() removes every marker, the centre pin included, before the new set is
                // drawn. The pin comes back with the next reverse-geocode result or GPS fix.
                aMap.clear();
                // One marker per returned district; an empty list leaves the map with no markers.
                for (int i = 0; i <bean.size() ; i++) {
                    makeMarker(bean.get(i).name,bean.get(i).count,bean.get(i).lat,bean.get(i).lng);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }


    /**
     * Renders ui_view_marker, filled with the name and the count followed by 套, into a bitmap
     * icon. The title is the district name that onMarkerClick copies into the model at low zoom.
     * No snippet is set.
     */
    public void makeMarker(String name,String num,double lat,double lng){
        View view = LayoutInflater.from(this).inflate(R.layout.ui_view_marker, null);
        TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
        TextView tv_number=(TextView)view.findViewById(R.id.tv_number);
        TextUtil.setText(tv_name,name);
        // For example, a count of "35" shows as 35套.
        TextUtil.setText(tv_number,num+"套");
        aMap.addMarker(new MarkerOptions()
                //设置Marker覆盖物的位置坐标
                .position(new LatLng(lat,lng))
                //设置Marker覆盖物的标题
                .title(name)
                //设置Marker是否可拖拽
                .draggable(false)
                //设置Marker覆盖物的图标，相同图案的icon的marker最好使用同一个BitmapDescriptor对象以节省内存空间
                .icon(BitmapDescriptorFactory
                        .fromView(view)));
    }

    //街道
    public void communitys(View view){
        // Sends the same request and filters as district, but to HttpUtils.community, and turns
        // each result into an unlabelled dot. In this file it is called only from
        // onCameraChangeFinish, for zoom above 12 up to 15.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",  UserUtil.getUser().memberId);
        map.put("city",  BaseApp.getModel().getCity());
        map.put("type",  type);
        map.put("lng",  BaseApp.getModel().getLng());
        map.put("lat",  BaseApp.getModel().getLat());
        if (type==3&&!StringUtil.isEmpty(renttype)){
            map.put("renttype",  renttype);
        }
        if (!StringUtil.isEmpty(minmoneys)){
            map.put("minmoneys",  minmoneys+"");
        }
        if (!StringUtil.isEmpty(maxmoneys)){
            map.put("maxmoneys", maxmoneys+"");
        }
        if (!StringUtil.isEmpty(room)){
            map.put("room", room);
        }
        if (!StringUtil.isEmpty(minarea)){
            map.put("minarea", minarea);
        }
        if (!StringUtil.isEmpty(maxarea)){
            map.put("maxarea", maxarea);
        }
        if (!StringUtil.isEmpty(year)){
            map.put("year", year);
        }
        if (!StringUtil.isEmpty(fixture)){
            map.put("fixture", fixture);
        }
        if (!StringUtil.isEmpty(aspect)){
            map.put("aspect", aspect);
        }
        if (!StringUtil.isEmpty(affiliated)){
            map.put("affiliated", affiliated);
        }
        if (!StringUtil.isEmpty(property)){
            map.put("property", property);
        }
        HttpUtils.community(new SubscriberRes<ArrayList<XiaoQuBean>>(view) {
            @Override
            public void onSuccess(ArrayList<XiaoQuBean> bean) {
                // As in district, the map is cleared before the dots are drawn, so markers from
                // the previous level disappear.
                aMap.clear();
                for (int i = 0; i <bean.size() ; i++) {
                    makeMarkerDian(bean.get(i).lat,bean.get(i).lng);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Draws a plain ui_view_circle dot at the point. Its title and snippet are three spaces, not a
     * community id.
     */
    public void makeMarkerDian(double lat,double lng){
        View view = LayoutInflater.from(this).inflate(R.layout.ui_view_circle, null);
        aMap.addMarker(new MarkerOptions()
                //设置Marker覆盖物的位置坐标
                .position(new LatLng(lat,lng))
                //设置Marker是否可拖拽
                .draggable(false)
                //设置Marker覆盖物的标题
                .title("   ").snippet("   ")
                //设置Marker覆盖物的图标，相同图案的icon的marker最好使用同一个BitmapDescriptor对象以节省内存空间
                .icon(BitmapDescriptorFactory
                        .fromView(view)));
    }

    //小区
    public void community(View view){
        // Sends the same map to HttpUtils.community, like communitys, but draws labelled markers
        // that carry villageId in the snippet. That snippet is what lets onMarkerClick open a
        // community above zoom 15.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",  UserUtil.getUser().memberId);
        map.put("city",  BaseApp.getModel().getCity());
        map.put("type",  type);
        map.put("lng",  BaseApp.getModel().getLng());
        map.put("lat",  BaseApp.getModel().getLat());
        if (type==3&&!StringUtil.isEmpty(renttype)){
            map.put("renttype",  renttype);
        }
        if (!StringUtil.isEmpty(minmoneys)){
            map.put("minmoneys",  minmoneys+"");
        }
        if (!StringUtil.isEmpty(maxmoneys)){
            map.put("maxmoneys", maxmoneys+"");
        }
        if (!StringUtil.isEmpty(room)){
            map.put("room", room);
        }
        if (!StringUtil.isEmpty(minarea)){
            map.put("minarea", minarea);
        }
        if (!StringUtil.isEmpty(maxarea)){
            map.put("maxarea", maxarea);
        }
        if (!StringUtil.isEmpty(year)){
            map.put("year", year);
        }
        if (!StringUtil.isEmpty(fixture)){
            map.put("fixture", fixture);
        }
        if (!StringUtil.isEmpty(aspect)){
            map.put("aspect", aspect);
        }
        if (!StringUtil.isEmpty(affiliated)){
            map.put("affiliated", affiliated);
        }
        if (!StringUtil.isEmpty(property)){
            map.put("property", property);
        }
        HttpUtils.community(new SubscriberRes<ArrayList<XiaoQuBean>>(view) {
            @Override
            public void onSuccess(ArrayList<XiaoQuBean> bean) {
                // Clearing first means the pin and any dots or district markers are replaced by
                // this set.
                aMap.clear();
                for (int i = 0; i <bean.size() ; i++) {
                    makeMarkers(bean.get(i).villageId,bean.get(i).name,bean.get(i).count,bean.get(i).lat,bean.get(i).lng);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }



    /**
     * Works like makeMarker with ui_view_xiaoqu, and also stores villageId as a decimal string in
     * the snippet. onMarkerClick parses it back with Integer.parseInt; for example, 42 is stored
     * as "42".
     */
    public void makeMarkers(int villageId,String name,String num,double lat,double lng){
        View view = LayoutInflater.from(this).inflate(R.layout.ui_view_xiaoqu, null);
        TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
        TextView tv_number=(TextView)view.findViewById(R.id.tv_number);
        TextUtil.setText(tv_name,name);
        TextUtil.setText(tv_number,num+"套");
        aMap.addMarker(new MarkerOptions()
                //设置Marker覆盖物的位置坐标
                .position(new LatLng(lat,lng))
                //设置Marker是否可拖拽
                .draggable(false)
                //设置Marker覆盖物的标题
                .title(name)
                .snippet(villageId+"")
                //设置Marker覆盖物的图标，相同图案的icon的marker最好使用同一个BitmapDescriptor对象以节省内存空间
                .icon(BitmapDescriptorFactory
                        .fromView(view)));
    }


    /**
     * Area popup: the left list holds the current city and the right list its districts from
     * getDistrict. Picking a district stores it in the model, sets citys and animates to that
     * district at zoom 16. This method loads no markers itself: 16 is above 15, so
     * onCameraChangeFinish loads named communities there once the animation ends.
     */
    private void showPopwindowQuYu() {
        //设置contentView
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_quyu, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
//设置各个参数
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);//设置窗口的进入和退出的动画效果
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        RecyclerView recycle_view_city = (RecyclerView) contentView.findViewById(R.id.recycle_view_city);
        RecyclerView recycle_view_town = (RecyclerView) contentView.findViewById(R.id.recycle_view_town);
        recycle_view_city.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // New adapters are created on each opening, so later getCity and getDistrict results fill
        // the lists now on screen.
        cityAdapter = new CityAdapter(getContext(),1);
        recycle_view_city.setAdapter(cityAdapter);
        recycle_view_town.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        townAdapter = new CityAdapter(getContext(),2);
        recycle_view_town.setAdapter(townAdapter);
        // Seeds the city list with just the model's city, already selected, rather than fetching a
        // list.
        ArrayList<CityBean> list=new ArrayList<>();
        CityBean cityBean=new CityBean();
        cityBean.name=BaseApp.getModel().getCity();
        cityBean.isSelect=true;
        list.add(cityBean);
        cityAdapter.addDatas(list,1);
        // Fills the district list for that city, sending the current type with it.
        getDistrict(BaseApp.getModel().getCity());//初始化
        cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped city row as selected and loads the districts for its name into
                // the right list.
                cityAdapter.mData.get(position).isSelect = true;
                cityAdapter.notifyDataSetChanged();
                getDistrict(cityAdapter.mData.get(position).name);
            }
        });
        townAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                townAdapter.mData.get(position).isSelect = true;
                townAdapter.notifyDataSetChanged();
                // The model's district is written first because citys, and the address extras
                // built in onMarkerClick, read it back.
                BaseApp.getModel().setDistrict(townAdapter.mData.get(position).name);
                citys=BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict();
                // Zoom 16 is above the community threshold of 15, so the settled camera loads
                // named communities at this district.
                CameraUpdate cu= CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(townAdapter.mData.get(position).lat,townAdapter.mData.get(position).lng),
                        16,0,0));
                aMap.animateCamera(cu);
                window.dismiss();
            }
        });
        LinearLayout ll_setting = (LinearLayout) contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               window.dismiss();
            }
        });
    }

    //城市接口
    public void getCity(){
        // Fetches the city list for the current type into cityAdapter, then refreshes the
        // districts for the model's city. cityAdapter must exist, so the area popup must have been
        // opened first.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",  type);
        HttpUtils.city(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                // A null list leaves both lists unchanged and skips the district refresh.
                if (list!=null){
                    cityAdapter.addDatas(list,1);
                    getDistrict(BaseApp.getModel().getCity());
                }
            }
            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }


    //区域接口
    public void getDistrict(String city){
        // Uses the same district endpoint as district(), but sends only city and type, so no
        // filters narrow the list. Results fill townAdapter, which must already exist.
        HashMap<String, Object> map = new HashMap<>();
        map.put("city",  city);
        map.put("type",  type);
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                if (list!=null){
                    // A null list leaves the district list as it was.
                    townAdapter.addDatas(list,1);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }
}
