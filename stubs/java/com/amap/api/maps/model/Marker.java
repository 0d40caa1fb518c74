// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker on the map. It keeps the
// options it was added with; its setters write into them, so getOptions() shows its state.
// remove() takes it off the map (AMap.getMapScreenMarkers no longer lists it).
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;
    private boolean removed;
    private int pixelX = -1;
    private int pixelY = -1;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    /** Pins the marker to a screen point: it stays there while the map moves under it. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    /** Stand-in only: the pinned screen point as {x, y}, or null when not pinned. */
    public int[] getPixelPosition() {
        return pixelX < 0 ? null : new int[]{pixelX, pixelY};
    }

    public void showInfoWindow() {
        if (!removed) {
            infoWindowShown = true;
        }
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    /** Stand-in only: true once the marker was removed or its map cleared. */
    public boolean isRemoved() {
        return removed;
    }
}
