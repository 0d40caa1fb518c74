// Stand-in for the AMap map SDK (com.amap.api.maps): the map controller of a MapView. It draws
// nothing; it records the camera, the markers and the listeners, and fires them as the SDK does:
// - moveCamera calls onCameraChange and onCameraChangeFinish at once; animateCamera sets the
//   camera at once, calls onCameraChange, and posts onCameraChangeFinish to the main thread (the
//   end of the animation).
// - setMyLocationEnabled(true) with a LocationSource set calls its activate(listener); fixes given
//   to that listener become getMyLocation(). Turning it off, or MapView.onDestroy, deactivates.
// - A tap is simulated with clickMarker(Marker) / clickMap(LatLng) (stand-in only).
// The first camera looks at the stand-in device's place (amap.lat/amap.lng) at zoom 12.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DevicePlace;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;
    private boolean destroyed;

    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (sourceActive) {
                        myLocation = location;
                    }
                }
            };

    AMap() {
        DevicePlace place = DevicePlace.current();
        camera = new CameraPosition(new LatLng(place.latitude, place.longitude), 12, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition now = apply(update);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(now);
            cameraChangeListener.onCameraChangeFinish(now);
        }
    }

    public void animateCamera(CameraUpdate update) {
        CameraPosition now = apply(update);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(now);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    private CameraPosition apply(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        return camera;
    }

    /** Restores a saved camera without telling the listeners (MapView.onCreate). */
    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker that has not been removed counts here, wherever it lies; the SDK's
        // getMapScreenMarkers returns only the markers inside the visible screen area. The call
        // also drops removed markers from the stored list.
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        markers.retainAll(shown);
        return shown;
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != source) {
            deactivateSource();
        }
        locationSource = source;
        if (myLocationEnabled) {
            activateSource();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateSource();
        } else {
            deactivateSource();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the LocationSource gave the map, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    private void activateSource() {
        if (locationSource != null && !sourceActive && !destroyed) {
            sourceActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    private void deactivateSource() {
        if (locationSource != null && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    /**
     * Stand-in only: a tap on the marker. Calls the OnMarkerClickListener; when it returns false
     * (or there is none) the map does its default, showing the marker's info window. Returns what
     * the listener returned.
     */
    public boolean clickMarker(Marker marker) {
        if (marker.isRemoved()) {
            throw new IllegalStateException("marker is not on the map");
        }
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!handled && marker.getTitle() != null) {
            for (Marker other : getMapScreenMarkers()) {
                if (other != marker) {
                    other.hideInfoWindow();
                }
            }
            marker.showInfoWindow();
        }
        return handled;
    }

    /** Stand-in only: a tap on the map at a point; calls the OnMapClickListener. */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** Called by MapView.onDestroy: turns my-location off and drops the markers. */
    void destroy() {
        deactivateSource();
        destroyed = true;
        clear();
    }
}
