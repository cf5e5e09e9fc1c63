/*
 * Stand-in for AMap's location SDK (com.amap.api.location): one fix. AMapLocationClient fills it from the device
 * position setting (devices.Places) and the places data file: the address fields come from the place nearest to
 * the point (district/city/province within 50 km, POI name within 1 km, AOI name within 200 m), as the SDK's
 * address lookup would. getCountry() is the country, "中国", as in the SDK.
 */
package com.amap.api.location;

public class AMapLocation {

    int errorCode;
    double latitude;
    double longitude;
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String address = "";
    String poiName = "";
    String aoiName = "";
    String road = "";

    AMapLocation() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getRoad() {
        return road;
    }
}
