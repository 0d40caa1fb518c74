// Stand-in for the AMap map SDK (com.amap.api.maps): the app's source of "my location" fixes.
// The map calls activate when my-location is enabled and deactivate when it is turned off or the
// map is destroyed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
