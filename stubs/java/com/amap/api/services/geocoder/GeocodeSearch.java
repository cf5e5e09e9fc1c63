/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): reverse geocoding from the places
 * data file stubs/places.json (see devices.Places). The district, city and province are those of the place nearest
 * to the point (within 50 km; farther out all fields are empty); the AOIs are the places within the query's
 * radius, nearest first; the formatted address adds the nearest place's street address when it is within the
 * radius. The answer goes to the listener later on the main looper with code 1000 (the SDK's success code).
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import devices.Places;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = new RegeocodeResult(regeocode(query));
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress();
        LatLonPoint point = query.point;
        Places.Place area = Places.nearest(point.getLatitude(), point.getLongitude(), 50000);
        if (area == null) {
            return address;
        }
        address.country = "中国";
        address.province = area.province;
        address.city = area.city;
        address.district = area.district;
        address.formatAddress = area.province + area.city + area.district;
        if (Places.distance(area, point.getLatitude(), point.getLongitude()) <= query.radius) {
            address.formatAddress += area.address;
        }
        for (Places.Place place : Places.around(point.getLatitude(), point.getLongitude(), query.radius)) {
            address.aois.add(new AoiItem(place.name));
        }
        return address;
    }
}
