// Stand-in for the AMap location SDK (com.amap.api.location): a plain device. startLocation
// reports one fix to the listener on the main thread, taken from the amap.* settings (see
// DevicePlace). If the setting amap.error is set, the fix carries that error code and the text
// of amap.errorInfo (default 定位失败) instead of a position.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean destroyed;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener target = listener;
            if (!started || destroyed || target == null) {
                return;
            }
            target.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        handler.removeCallbacks(report);
        // Only one fix is posted per call, whatever the option says. The SDK keeps reporting a fix
        // every getInterval() milliseconds until stopLocation, unless once-location is set.
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    /** One fix of the stand-in device, read from the settings now. */
    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String error = System.getProperty("amap.error");
        if (error != null && !error.isEmpty()) {
            location.setErrorCode(Integer.parseInt(error.trim()));
            location.setErrorInfo(System.getProperty("amap.errorInfo", "定位失败"));
            location.setLocationDetail(location.getErrorInfo());
            return location;
        }
        DevicePlace place = DevicePlace.current();
        location.setLatitude(place.latitude);
        location.setLongitude(place.longitude);
        location.setAccuracy(30f);
        location.setSpeed(0f);
        if (option == null || option.isNeedAddress()) {
            location.setCountry(place.country);
            location.setProvince(place.province);
            location.setCity(place.city);
            location.setDistrict(place.district);
            location.setStreet(place.street);
            location.setAddress(place.address);
            location.setPoiName(place.poiName);
            location.setAoiName(place.aoiName);
        }
        location.setLocationDetail("#csid:stand-in");
        return location;
    }
}
