/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeQuery): a point -> address question:
 * the point, and the radius in metres within which areas (AOIs) are named.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;

    /**
     * latLonType is ignored in this stub; AMap's query uses it to name the coordinate system of
     * the point.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
