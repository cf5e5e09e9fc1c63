/*
 * Stand-in for AMap's search SDK (com.amap.api.services.help.Tip): one input tip. getDistrict() is the full
 * area name (province + city + district), as in the SDK.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String name;
    private final String district;
    private final LatLonPoint point;
    private final String address;

    Tip(String name, String district, LatLonPoint point, String address) {
        this.name = name;
        this.district = district;
        this.point = point;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getAddress() {
        return address;
    }
}
