// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): a forward-geocode answer.
// The app never asks for one, so the stand-in never makes one; it exists for the listener type.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    @Override
    public String toString() {
        return "GeocodeResult{}";
    }
}
