/*
 * Stand-in for AMap's search SDK (com.amap.api.services.route.BusRouteResult): the answer to a bus route
 * search. No caller starts one (only the listener method names it), so only the type is needed.
 */
package com.amap.api.services.route;

public class BusRouteResult {

    private BusRouteResult() {
    }
}
