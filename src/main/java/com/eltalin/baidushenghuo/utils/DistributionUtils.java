/*
 * Computes distances with the haversine formula on a sphere of mean earth radius 6371.0088 km.
 */
package com.eltalin.baidushenghuo.utils;

import com.amap.api.navi.model.NaviLatLng;

/**
 * Distances between points on the earth.
 */
public class DistributionUtils {

    /** The great-circle distance between two points, in kilometres. */
    public static double getDistance(NaviLatLng start, NaviLatLng end) {
        double lat1 = Math.toRadians(start.getLatitude());
        double lat2 = Math.toRadians(end.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.getLongitude() - start.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Two points one degree of latitude apart give h ≈ 7.615e-5 and a distance of about 111.19
        // km.
        return 2 * 6371.0088 * Math.asin(Math.sqrt(h));
    }
}
