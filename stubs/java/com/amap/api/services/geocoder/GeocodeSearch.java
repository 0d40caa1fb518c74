// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): reverse geocoding against the
// stand-in device's place. getFromLocationAsyn answers onRegeocodeSearched on the main thread with
// the address parts of the amap.* settings (see com.amap.api.location.DevicePlace), one POI named
// amap.poiName at the queried point (snippet amap.address) and one AOI named amap.aoiName, and code
// 1000. If the setting amap.geocodeError is set, it answers that code and a result with no address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DevicePlace;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String error = System.getProperty("amap.geocodeError");
                if (error != null && !error.isEmpty()) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, null),
                            Integer.parseInt(error.trim()));
                    return;
                }
                listener.onRegeocodeSearched(new RegeocodeResult(query, lookUp(query)),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The query's radius and coordinate type are ignored here: the stub always answers one POI
     * placed exactly at the queried point, whereas the real service searches for places within the
     * given radius.
     */
    private static RegeocodeAddress lookUp(RegeocodeQuery query) {
        DevicePlace place = DevicePlace.current();
        LatLonPoint at = query.getPoint();
        List<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("poi-" + at.getLatitude() + "," + at.getLongitude(),
                new LatLonPoint(at.getLatitude(), at.getLongitude()), place.poiName, place.address));
        List<AoiItem> aois = new ArrayList<>();
        aois.add(new AoiItem(place.aoiName));
        return new RegeocodeAddress(place.address, place.province, place.city, place.district,
                pois, aois);
    }
}
