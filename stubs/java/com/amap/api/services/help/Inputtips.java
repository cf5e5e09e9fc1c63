/*
 * Stand-in for AMap's search SDK (com.amap.api.services.help.Inputtips): input tips from the places data file
 * stubs/places.json (see devices.Places): the places whose name or address contains the typed text, and, when the
 * query has the city limit, that lie in the query's city ("济南" or "济南市"). An empty text gives no tips. The
 * answer goes to the listener later on the main looper with code 1000 (the SDK's success code).
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import devices.Places;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Places.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                if (query.keyword != null && !query.keyword.trim().isEmpty()) {
                    for (Places.Place place : Places.all()) {
                        if (Places.matches(place, query.keyword.trim())
                                && (!query.cityLimit || Places.inCity(place, query.city))) {
                            tips.add(new Tip(place.name, place.province + place.city + place.district,
                                    new LatLonPoint(place.lat, place.lng), place.address));
                        }
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
