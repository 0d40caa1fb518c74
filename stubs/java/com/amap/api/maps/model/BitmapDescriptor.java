// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker icon. The stand-in keeps the
// measured view it was made from (getView) instead of a rendered bitmap, so a test can read it.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    private final View view;
    private final int width;
    private final int height;

    BitmapDescriptor(View view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    /** Stand-in only: the view the icon was made from (null for a resource icon). */
    public View getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
