/*
 * Stand-in for AMap's search SDK (com.amap.api.services.route.RideRouteResult): the answer to a riding route
 * search: its paths.
 */
package com.amap.api.services.route;

import java.util.List;

public class RideRouteResult {

    private final List<RidePath> paths;

    RideRouteResult(List<RidePath> paths) {
        this.paths = paths;
    }

    public List<RidePath> getPaths() {
        return paths;
    }

    @Override
    public String toString() {
        return "RideRouteResult" + (paths.isEmpty() ? "[]" : "[distance=" + paths.get(0).getDistance() + "m]");
    }
}
