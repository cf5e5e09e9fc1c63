/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the address of a point, made
 * by the GeocodeSearch stand-in from stubs/places.json. getCountry() is the country, "中国", as in the SDK.
 */
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String formatAddress = "";
    final List<AoiItem> aois = new ArrayList<>();

    RegeocodeAddress() {
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
