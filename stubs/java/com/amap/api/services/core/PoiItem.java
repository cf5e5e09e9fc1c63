/*
 * Stand-in for AMap's search SDK (com.amap.api.services.core.PoiItem): one point of interest, made by the
 * PoiSearch stand-in from a place of stubs/places.json.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    public PoiItem(LatLonPoint latLonPoint, String title, String provinceName, String cityName, String adName) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
