/*
 * Stand-in for AMap's search SDK (com.amap.api.services.route.RouteSearch): route search without a road network.
 * A riding route is one path whose length is the great-circle distance between the two points, in metres (see
 * devices.Places.distance). The answer goes to the listener later on the main looper with code 1000 (the SDK's
 * success code).
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;

import devices.Places;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint from = query.fromAndTo.from;
                LatLonPoint to = query.fromAndTo.to;
                float metres = (float) Places.distance(from.getLatitude(), from.getLongitude(),
                        to.getLatitude(), to.getLongitude());
                RideRouteResult result = new RideRouteResult(Collections.singletonList(new RidePath(metres)));
                if (listener != null) {
                    listener.onRideRouteSearched(result, 1000);
                }
            }
        });
    }
}
