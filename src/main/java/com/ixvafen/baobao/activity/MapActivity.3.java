package com.ixvafen.baobao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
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

public class MapActivity extends BaseMapActivity<MapPresenter>  implements AMap.OnMarkerClickListener,AMap.OnMapClickListener, LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,AMap.OnCameraChangeListener {



    private AMapLocation location;
    public AMapLocationClient mLocationClient = null;
    private LocationSource.OnLocationChangedListener mListener;
    private Marker mGPSMarker;
    private GeocodeSearch geocoderSearch;
    private String addressName;
    private LatLng latLng;
    private MarkerOptions markOptions;
    private String citys;
    public PopupWindow window;
    public CityAdapter cityAdapter;
    public CityAdapter townAdapter;
    public int type=1;
    private String renttype;//出租类型 整租,合租
    private String minmoneys;//最小租金
    private String maxmoneys;//最大租金
    private String room;//居室
    private String minarea;//面积小
    private String maxarea;//面积大
    private String year;//年代
    private String fixture;//装修
    private String affiliated;//学区
    private String property;//物业类型（公寓、商住、商铺、写字楼）
    private String aspect;//朝向
    LinearLayout ll_type;
    private Double actualLon;//用户实际经度
    private Double actualLat;//用户实际纬度
    private String actualAddr;//用户实际地址

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // result is dereferenced before the null check below, so a null result throws here.
        Log.e("TAG","位置信息1"+result.toString());
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            // getAois().get(0) assumes at least one AOI. As the original note says, reverse
            // geocoding does not always return one, so an empty list throws here. location may
            // also still be null if no fix has come in yet.
            addressName = result.getRegeocodeAddress().getCity() +"·"+ result.getRegeocodeAddress().getAois().get(0).getAoiName();// 逆转地里编码不是每次都可以得到对应地图上的opi
            Log.e("TAG", "逆地理编码回调  得到的地址：" + addressName);
            setMarket(latLng,location.getCity(),addressName);
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only reverse geocoding is used; forward results are just logged.
        Log.e("TAG","位置信息2"+result.toString());
    }

    @Override
    public void activate(OnLocationChangedListener listener) {}
    @Override
    public void onLocationChanged(AMapLocation location) {
        this.location=location;
        // A null location and a missing listener both fall to the failure toast. A non-zero error
        // code shows nothing.
        if (mListener != null&&location!= null) {
            if (location != null&&location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);
                setMarket(new LatLng(location.getLatitude(),location.getLongitude()),location.getCity(),location.getAoiName());
                // Keep the user's real position separately, because latLng and the marker later
                // follow the camera target instead.
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Stop after the first good fix, so later camera moves are not overridden by fresh
                // location updates.
                mLocationClient.stopLocation();
            }
        }else {
            ToolsUtils.toast(getContext(),"定位失败");
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // latLng is read by onRegeocodeSearched when the async result comes back, so it must be
        // set before getAddress is called.
        latLng=cameraPosition.target;
        double latitude = cameraPosition.target.latitude;
        double longitude = cameraPosition.target.longitude;
        Log.e("latitude",latitude+"");
        Log.e("longitude",longitude+"");
        getAddress(new LatLonPoint(latitude , longitude));
        // Zoom above 15 loads individual estates with names, counts and ids; above 12 up to 15
        // loads bare dots; 12 or below loads district totals. Each request clears the map on
        // success, so only the latest level's markers remain.
        if (cameraPosition.zoom>15){
            community(rootView);
        }else if (cameraPosition.zoom>12){
            communitys(rootView);
        }else{
            district(rootView);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // These zoom limits must match the ones in onCameraChangeFinish. Above 15 the marker
        // snippet is the estate id set in makeMarkers, so Integer.parseInt only works on those
        // markers. The "   " snippet from makeMarkerDian would throw here.
        if (aMap.getCameraPosition().zoom>15){
            startActivity(new Intent(MapActivity.this, XiaoQuMapActivity.class).
                    putExtra("villageId",Integer.parseInt(marker.getSnippet())).
                    putExtra("title",marker.getOptions().getTitle()).
                    putExtra("type",type).
                    putExtra("address",BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict()).
                    putExtra("typed",type==3?3:1));
        }else if(aMap.getCameraPosition().zoom<12){
            // The district is stored in the shared model before the activity starts, so the
            // "address" extra built below reads the new value.
            BaseApp.getModel().setDistrict(marker.getOptions().getTitle());
            if (type==1){
                // Type 2 also sends type 1 in its extra; only type 3 sends 3.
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
        // Returning false lets the map run its default marker click handling as well.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Replaces the single centre marker. The old one is removed first so only one exists at a
     * time.
     */
    private void setMarket(LatLng latLng,String city,String name){
        if (mGPSMarker!=null){
            mGPSMarker.remove();
        }
        WindowManager windowManager = getWindowManager();
        // The marker is pinned to screen pixels, half the width and half the height minus 80. On a
        // 1080x1920 display that is (540, 880), so it stays fixed while the map pans under it.
        int width = windowManager.getDefaultDisplay().getWidth() / 2;
        int height = windowManager.getDefaultDisplay().getHeight() / 2-80;
        markOptions=new MarkerOptions();
        markOptions.draggable(true);
        mGPSMarker=aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(city);
        mGPSMarker.setSnippet(name);
        mGPSMarker.setPositionByPixels(width, height);
        // An empty name keeps the previous text in tv_weizhi.
        if (!StringUtil.isEmpty(name)){
            TextUtil.setText(tv_weizhi,name);
        }
        mMapView.invalidate();
    }

    /**
     * Asynchronous reverse geocode within a 500 m radius. The result arrives in
     * onRegeocodeSearched.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }


    //区域请求
    public void district(View view){
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",  UserUtil.getUser().memberId);
        map.put("city",  BaseApp.getModel().getCity());
        map.put("type",  type);
        map.put("lng",  BaseApp.getModel().getLng());
        map.put("lat",  BaseApp.getModel().getLat());
        // The rent type is sent only for type 3 (rentals). Any other filter is sent only when it
        // is non-empty.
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
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(view) {
            @Override
            public void onSuccess(ArrayList<CityBean> bean) {
                // Clear before adding, so markers from another zoom level do not pile up. This
                // also removes mGPSMarker from the map.
                aMap.clear();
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
     * District marker whose icon is a view rendered with the name and count. The title carries the
     * district name that onMarkerClick reads.
     */
    public void makeMarker(String name,String num,double lat,double lng){
        View view = LayoutInflater.from(this).inflate(R.layout.ui_view_marker, null);
        TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
        TextView tv_number=(TextView)view.findViewById(R.id.tv_number);
        TextUtil.setText(tv_name,name);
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
     * The "   " title and snippet are not numbers, so onMarkerClick must never parseInt them. It
     * only does that above zoom 15, where these dots are not shown.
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
     * The snippet carries the estate id as text, to be parsed back to an int in onMarkerClick.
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
     * Builds the city and district picker. The city list starts with only the current model city,
     * marked as selected.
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
        cityAdapter = new CityAdapter(getContext(),1);
        recycle_view_city.setAdapter(cityAdapter);
        recycle_view_town.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        townAdapter = new CityAdapter(getContext(),2);
        recycle_view_town.setAdapter(townAdapter);
        ArrayList<CityBean> list=new ArrayList<>();
        CityBean cityBean=new CityBean();
        cityBean.name=BaseApp.getModel().getCity();
        cityBean.isSelect=true;
        list.add(cityBean);
        cityAdapter.addDatas(list,1);
        // Fill the district list for the current city right away, so it is not empty when the
        // popup opens.
        getDistrict(BaseApp.getModel().getCity());//初始化
        cityAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Earlier selections are not cleared, so several items can show as selected.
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
                BaseApp.getModel().setDistrict(townAdapter.mData.get(position).name);
                citys=BaseApp.getModel().getCity()+" "+BaseApp.getModel().getDistrict();
                // Animating to zoom 16 is above the 15 limit, so the camera-finish callback loads
                // estate markers for the chosen district.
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
        // dismiss is called again from inside the dismiss callback.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               window.dismiss();
            }
        });
    }

    //城市接口
    public void getCity(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",  type);
        HttpUtils.city(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                if (list!=null){
                    // addDatas is given the full list after the first entry in the popup has
                    // already been added.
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("city",  city);
        map.put("type",  type);
        HttpUtils.district(new SubscriberRes<ArrayList<CityBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<CityBean> list) {
                if (list!=null){
                    // A null list leaves the previous districts in place.
                    townAdapter.addDatas(list,1);
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }


}
