/*
 * Stand-in for AMap's search SDK (com.amap.api.services.route.RidePath): one riding route, with its length in
 * metres.
 */
package com.amap.api.services.route;

public class RidePath {

    private final float distance;

    RidePath(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
