package com.ixvafen.baobao.activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.CityAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BaseMapActivity;
import com.ixvafen.baobao.presenter.MapPresenter;
import com.ixvafen.baobao.utils.StringUtil;
import com.ixvafen.baobao.utils.TextUtil;
import com.ixvafen.baobao.utils.ToolsUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 地图界面
 *
 */
public class MapActivity extends BaseMapActivity<MapPresenter> implements AMap.OnMarkerClickListener,
        AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Handed to activate() by the map's LocationSource contract; location fixes reach the map's
     * blue dot through this listener.
     */
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private Marker mGPSMarker;
    private LatLng latLng;
    private MarkerOptions markOptions;
    public CityAdapter cityAdapter, townAdapter;//城市,商圈
    public PopupWindow window;
    private GeocodeSearch geocoderSearch;
    private String property;//物业类型
    private String affiliated;//物业所属
    private String citys;//商区id
    private String custAddr;//客户地址
    private Double custLat, custLon;//客户地址经纬度
    private String actualAddr;//实际地址
    private Double actualLat, actualLon;//实际地址经纬度
    private String room;//户型
    private String minmoneys;//总价小
    private String maxmoneys;//总价大
    private String minarea;//面积小
    private String maxarea;//面积大
    private String year;//年代
    private String fixture;//装修
    private String aspect;//朝向
    private String renttype;//出租方式
    @BindView(R.id.iv_area)
    ImageView iv_area;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_old)
    TextView tv_old;
    @BindView(R.id.tv_zu)
    TextView tv_zu;
    private String addressName;//位置描述
    //当前定位
    private AMapLocation location;
    /**
     * Decides which popups and labels are used: 1 and 2 share the total-price and room-layout
     * filters, 3 switches to rent and rent-type filters.
     */
    public int type = 1;//1---新房  2---二手房  3---租房

    @Override
    protected void initAllMembersView() {
        // Must exist before setOnGeocodeSearchListener below, which is called on this instance.
        geocoderSearch=new GeocodeSearch(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Sets a first zoom level of 13 at once. The animation below then moves the camera to the
        // saved position at the "zoom" extra, which defaults to 12.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));//地图缩放等级
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏默认的定位按钮
        // Needs setLocationSource above to be in place first, because enabling my-location is what
        // starts the LocationSource callbacks.
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        int zoom = getIntent().getIntExtra("zoom",12);
       // The saved coordinates are strings parsed with Double.parseDouble. A null or non-numeric
       // value throws here and stops the screen from setting up.
       CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition( new
               CameraPosition(new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), zoom, 0, 0));
       aMap.animateCamera(cameraUpdate);
        // The first load always uses the district-level query. It does not check the zoom > 15
        // rule used elsewhere, because the camera animation is still running at this point.
        district(rootView);
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    /**
     * Each filter tab highlights only itself, with theme colour and the xiasanjiao1 arrow, and
     * resets the other three before opening its popup. Keep the four branches in sync when adding
     * a tab.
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
                // Price and layout popups depend on type: 1 and 2 use the sale variants, and 3
                // uses the rent variants.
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
                showPopwindowMore();
                break;
        }
    }
    /**
     * Switching the listing type relabels the price and layout tabs and reloads markers. Filters
     * already chosen, such as room, are kept across the switch.
     */
    @OnClick({R.id.tv_new, R.id.tv_old, R.id.tv_zu,R.id.iv_back})
    public void tab(View view) {
        switch (view.getId()) {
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
                type = 1;
                // Zoom above 15 loads markers per community. At 15 or below, markers are loaded
                // per district. The same threshold is repeated in every reload below.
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
                TextUtil.setText(tv_price, "租金");
                TextUtil.setText(tv_type, "类型");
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
        // Layout popup for new and second-hand homes. A new PopupWindow is created on every open
        // and assigned to the shared field, so later dismiss calls act on the newest popup.
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.ui_pop_huxing, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen so that the translucent background dims the map behind it.
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // ARGB value: a black overlay with partial alpha, used as the dimmed backdrop.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is shown before its views are wired up. The listeners below still take effect,
        // because they are attached to the same inflated view.
        ToolsUtils.showAsDropDown(window, ll_type, 0, 0, 1);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_5);
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);

        // Highlights the stored room choice when the popup reopens. An empty or null room, meaning
        // "no limit", highlights nothing, and so do values outside 1–6.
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
                // Each option stores its room count and reloads markers at the level that matches
                // the current zoom, then closes the popup. "6" is stored for the "more" option.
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
                // An empty string clears the room filter, which matches the isEmpty check that
                // skips highlighting above.
                room = "";
                if (aMap.getCameraPosition().zoom>15) {
                    community(rootView);
                }else{
                    district(rootView);
                }
                window.dismiss();
            }
        });
        // Tapping the surrounding area closes the popup without changing the filter.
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
                // This runs when the popup has already been dismissed. Calling dismiss on a window
                // that is no longer showing has no further effect here.
                window.dismiss();
            }
        });
    }
}
