/*
 * Lets the user pick a nearby place on a map and hand it back to the caller, or shows one given
 * point. initAllMembersView reads the lat, lng and from extras to choose a mode, wires the map,
 * geocoder and button listeners, and moves the camera. Each time the camera stops,
 * onCameraChangeFinish asks for a reverse geocode of the map centre, and onRegeocodeSearched turns
 * the returned POIs into a single-select list. The confirm button returns the selected entry
 * through setResult. A location client started in activate feeds the first good fix to the map's
 * blue dot and to a marker pinned near the screen centre.
 */
package com.ixvafen.baobao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.baobao.R;
import com.ixvafen.baobao.adapter.LocationAdapter;
import com.ixvafen.baobao.base.BaseAdapter;
import com.ixvafen.baobao.base.BaseApp;
import com.ixvafen.baobao.base.BaseMapActivity;
import com.ixvafen.baobao.beans.WeiZhiBean;
import com.ixvafen.baobao.presenter.MapPresenter;
import com.ixvafen.baobao.utils.ToolsUtils;
import com.ixvafen.baobao.view.EntityView;

import java.util.ArrayList;

/**
 * The activity is its own listener for marker clicks, map clicks, camera moves, the location
 * source, the location client and the geocoder, so every callback works on the same fields below.
 */
public class SendLocationActivity extends BaseMapActivity<MapPresenter> implements EntityView<WeiZhiBean>, AMap.OnMarkerClickListener
        , AMap.OnMapClickListener,  LocationSource, AMapLocationListener
        , GeocodeSearch.OnGeocodeSearchListener , AMap.OnCameraChangeListener  {
    public RecyclerView recyclerView;
    public LocationAdapter locationAdapter;
    public LinearLayout ll_weizhi;
    public ImageView iv_back;
    public TextView tv_edit;
    /**
     * These are the coordinates passed in by the caller. getDoubleExtra yields 0 when the extra is
     * absent, so throughout the class a lat of 0 means no point was given.
     */
    public double lat;
    public double lng;
    private MarkerOptions markOptions;
    /**
     * This is the single position marker. setMarket removes it before adding a new one, so at most
     * one is on the map.
     */
    private Marker mGPSMarker;
    /**
     * The map's own listener is set in activate and cleared in deactivate, and onLocationChanged
     * forwards fixes only while it is set.
     */
    private OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocation location;

    private GeocodeSearch geocoderSearch;

    /**
     * Holds the last camera target seen by onCameraChangeFinish.
     */
    private LatLng latLng;
    /**
     * These are written from the first successful fix in onLocationChanged.
     */
    private Double actualLat, actualLon;
    private String actualAddr;
    private Double custLat, custLon;
    private String custAddr;

    private String addressName ;
    /**
     * Holds the entry chosen on confirm. Being a field, it keeps its value between clicks.
     */
    public WeiZhiBean weiZhiBeans;
    public String title;
    public Intent intent;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map_location;
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected String provideTitle() {
        return "位置";
    }

    @Override
    public void model(WeiZhiBean model) {

    }

    @Override
    protected void initAllMembersView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        ll_weizhi = (LinearLayout) findViewById(R.id.ll_weizhi);

        // For example, an intent with no lat extra gives lat 0, which selects picking mode below
        // and makes activate start the location client.
        lat = getIntent().getDoubleExtra("lat",0);
        lng = getIntent().getDoubleExtra("lng",0);


        // Picking mode (list and confirm button visible) is used when no point is given, or when
        // from is rizhi or home. Any other from value with coordinates only shows the point.
        if(lat == 0){
            ll_weizhi.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
        }else{
            if(getIntent().getStringExtra("from").equals("rizhi")){
                ll_weizhi.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);
            }else if(getIntent().getStringExtra("from").equals("home")){
                // 首页跳转的
                ll_weizhi.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);
            }else{
                ll_weizhi.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
            }

        }


        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the last item flagged isSelect. The item click handler keeps at most one
                // flag set, and onRegeocodeSearched flags the first POI, so a fresh list confirms
                // its first POI unless the user taps another.
                for (int i = 0; i < locationAdapter.mData.size(); i++) {
                    if(locationAdapter.mData.get(i).isSelect == true){
                        weiZhiBeans = locationAdapter.mData.get(i);
                    }
                }

                //往intent中存入数据
                if (weiZhiBeans != null) {
                    // The address extra carries the POI title (name), not its snippet. locuri
                    // carries the static map image address built in onRegeocodeSearched.
                    intent = new Intent();
                    intent.putExtra("latitude",weiZhiBeans.lat);
                    intent.putExtra("longitude",weiZhiBeans.lng);
                    intent.putExtra("address",weiZhiBeans.name);
                    intent.putExtra("province",weiZhiBeans.province);
                    intent.putExtra("city",weiZhiBeans.city);
                    intent.putExtra("district",weiZhiBeans.district);
                    intent.putExtra("locuri",weiZhiBeans.photo);
                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
            }
        });



        // Listeners are attached before the camera moves below, so those moves already reach
        // onCameraChangeFinish and start the first reverse geocode.
        geocoderSearch = new GeocodeSearch(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        // With this class as the location source, the map calls activate when my-location is
        // enabled further down.
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        if(lat != 0 && lng != 0){
            if(getIntent().getStringExtra("from").equals("rizhi") || getIntent().getStringExtra("from").equals("home")){
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                // The adapter exists only in the picking branches. In the display-only branch it
                // stays null, and the confirm button is hidden.
                locationAdapter = new LocationAdapter(getContext());
                recyclerView.setAdapter(locationAdapter);
                locationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Single select: only the tapped position keeps isSelect true, and every
                        // other entry is cleared.
                        for (int i = 0; i < locationAdapter.mData.size(); i++) {
                            if(i == position){
                                locationAdapter.mData.get(i).isSelect = true;
                            }else{
                                locationAdapter.mData.get(i).isSelect = false;
                            }
                        }
                        locationAdapter.notifyDataSetChanged();
                    }
                });
                // 隐藏自带的定位按钮
                aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
                aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                // Even with a point passed from rizhi or home, the camera centres on the position
                // stored in BaseApp's model (strings parsed to doubles) at zoom 17, not on lat and
                // lng.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), 17, 0, 0));
                aMap.animateCamera(cameraUpdate);
            }else{
                // This is the display-only branch. It centres on the given point, drops a marker
                // with an empty title and snippet, and does not enable my-location.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17, 0, 0));
                aMap.animateCamera(cameraUpdate);
                setMarket(new LatLng(lat, lng), "", "");
            }
        }else{
                // 当没有接受指定的地点时；让定位到的地点保持   BaseApp.getModel().lng BaseApp.getModel().lat
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                locationAdapter = new LocationAdapter(getContext());
                recyclerView.setAdapter(locationAdapter);
                locationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        for (int i = 0; i < locationAdapter.mData.size(); i++) {
                            if(i == position){
                                locationAdapter.mData.get(i).isSelect = true;
                            }else{
                                locationAdapter.mData.get(i).isSelect = false;
                            }
                        }
                        locationAdapter.notifyDataSetChanged();
                    }
                });
                // 隐藏自带的定位按钮
                aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
                aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), 17, 0, 0));
                aMap.animateCamera(cameraUpdate);
        }


    }




    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each tap toggles the marker's info window.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map's listener is kept so that onLocationChanged can push fixes to the blue dot.
        mListener = listener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //没有传入指定地点时启动定位
        if (lat == 0){
            // The client is built in every case but started only when no point was given. In the
            // rizhi and home branches with coordinates, no fixes arrive.
            mLocationClient.startLocation();
        }

    }



    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        // The client exists only after activate, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    /**
     * Replaces the marker and pins it to a fixed screen pixel near the centre, so it stays put
     * while the map moves under it. The city and title parameters become the info window's title
     * and snippet.
     */
    private void setMarket(LatLng latLng, String city, String title) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // For example, a 1080 by 1920 display gives the pixel (540, 880), which is the centre
        // raised by 80 pixels.
        width = width / 2;
        height = height / 2 - 80;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(city);
        mGPSMarker.setSnippet(title);
        mGPSMarker.setPositionByPixels(width, height);
        mMapView.invalidate();
    }

    /**
     * 发起逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // The query searches within 500 metres of the point using AMAP coordinates. The answer
        // arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }



    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Log.e("TAG","位置信息1"+result);
        // Other codes than success, and results without a formatted address, leave the list
        // unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                ArrayList<WeiZhiBean> weiZhiBeanList = new ArrayList<>();
                // One bean is built per POI. An empty POI list yields an empty list, which is
                // still handed to the adapter.
                for (int i = 0; i < result.getRegeocodeAddress().getPois().size(); i++) {
                    WeiZhiBean weiZhiBean = new WeiZhiBean();
                    weiZhiBean.name = result.getRegeocodeAddress().getPois().get(i).getTitle();
                    weiZhiBean.address = result.getRegeocodeAddress().getPois().get(i).getSnippet();
                    weiZhiBean.lat = result.getRegeocodeAddress().getPois().get(i).getLatLonPoint().getLatitude();
                    weiZhiBean.lng = result.getRegeocodeAddress().getPois().get(i).getLatLonPoint().getLongitude();
                    // Province, city and district come from the whole address, so they are the
                    // same for every entry in one result.
                    weiZhiBean.province = result.getRegeocodeAddress().getProvince();
                    weiZhiBean.city = result.getRegeocodeAddress().getCity();
                    weiZhiBean.district = result.getRegeocodeAddress().getDistrict();
                    // Builds a static map image address from the POI's lng and lat. It is returned
                    // later as locuri.
                    weiZhiBean.photo = "https://restapi.amap.com/v3/staticmap?location="+weiZhiBean.lng+","+weiZhiBean.lat+"&scale=2&zoom=16&size=408*240&markers=mid,,A:"+weiZhiBean.lng+","+weiZhiBean.lat+"&key=YOUR_AMAP_KEY";
                    // The first POI is preselected, so confirm works without a tap.
                    if(i == 0){
                        weiZhiBean.isSelect = true;
                    }
                    weiZhiBeanList.add(weiZhiBean);
                }
                // Each camera stop hands a fresh list to the adapter with the argument 1; the
                // display-only mode has no list.
                if (locationAdapter != null) {
                    locationAdapter.addDatas(weiZhiBeanList, 1);
                }
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets the zoom to 17, the same level as the initial camera positions.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // The class only issues reverse queries, so this callback just logs.
        Log.e("TAG","位置信息2"+geocodeResult.toString());
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        this.location = location;
        if (mListener != null && this.location != null) {
            // An error code of 0 marks a successful fix. Any other code is ignored without a
            // message.
            if (this.location != null
                    && this.location.getErrorCode() == 0) {
                mListener.onLocationChanged(this.location);// 显示系统小蓝点
                // The marker is placed at the fix, titled with the city and the AOI name.
                setMarket(new LatLng(this.location.getLatitude(), this.location.getLongitude()), this.location.getCity(), this.location.getAoiName());
                actualAddr = this.location.getAddress();
                actualLon = this.location.getLongitude();
                actualLat = this.location.getLatitude();
                // The client stops after the first good fix, so the 20000 ms interval set in
                // activate never repeats once a fix succeeds.
                mLocationClient.stopLocation();
            }
        }else {
            // This branch is reached when the map listener has been cleared or no location object
            // arrived.
            ToolsUtils.toast(getContext(),"定位失败");
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stores the new centre. Every camera stop, including the initial animation and the user's
        // pans, triggers a new reverse geocode of it.
        latLng=cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude",latitude+"");
        Log.e("longitude",longitude+"");
        getAddress(new LatLonPoint(latitude,longitude));
    }


    @Override
    protected String provideButton() {
        return "确定";
    }
}
