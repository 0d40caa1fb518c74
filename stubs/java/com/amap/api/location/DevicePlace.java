// Stand-in for the AMap SDK's device position (com.amap.api.location): the place the stand-in
// device is at, read from system properties each time it is asked, so a test can move it.
// amap.lat, amap.lng, amap.country, amap.province, amap.city, amap.district, amap.street,
// amap.address, amap.aoiName, amap.poiName (defaults: People's Square, Shanghai).
package com.amap.api.location;

public final class DevicePlace {
    public final double latitude;
    public final double longitude;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String address;
    public final String aoiName;
    public final String poiName;

    private DevicePlace() {
        latitude = Double.parseDouble(System.getProperty("amap.lat", "31.2304"));
        longitude = Double.parseDouble(System.getProperty("amap.lng", "121.4737"));
        country = System.getProperty("amap.country", "中国");
        province = System.getProperty("amap.province", "上海市");
        city = System.getProperty("amap.city", "上海市");
        district = System.getProperty("amap.district", "黄浦区");
        street = System.getProperty("amap.street", "人民大道");
        address = System.getProperty("amap.address", "上海市黄浦区人民大道200号");
        aoiName = System.getProperty("amap.aoiName", "人民广场");
        poiName = System.getProperty("amap.poiName", aoiName);
    }

    /** The place as the settings give it now. */
    public static DevicePlace current() {
        return new DevicePlace();
    }
}
