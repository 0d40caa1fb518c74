// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): an area of interest (estate,
// park, campus) around a reverse-geocoded point.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    public AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
