// Stand-in for the AMap map SDK (com.amap.api.maps.model): makes marker icons. fromView measures
// and lays out the view at its wrapped size, as the SDK does before drawing it into a bitmap.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return new BitmapDescriptor(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
