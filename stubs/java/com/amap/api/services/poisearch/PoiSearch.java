/*
 * Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch): POI search over the places data
 * file stubs/places.json (see devices.Places). A place matches when the keyword is empty or contained in its name
 * or address. With a bound, only places within its radius of its centre are kept (nearest first when the bound
 * asks for distance sorting); without one, only places in the query's city. Pages are numbered from 1. The answer
 * goes to the listener later on the main looper with code 1000 (the SDK's success code).
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import devices.Places;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * ctgr is ignored in this stub, whereas AMap's search uses it to limit the results to
         * those POI types.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Places.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult(query, page(search()));
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private List<Places.Place> search() {
        List<Places.Place> candidates = new ArrayList<>();
        if (bound != null && bound.isDistanceSort) {
            candidates = Places.around(bound.center.getLatitude(), bound.center.getLongitude(), bound.radiusInMeters);
        } else {
            for (Places.Place place : Places.all()) {
                if (bound != null ? Places.distance(place, bound.center.getLatitude(), bound.center.getLongitude())
                        <= bound.radiusInMeters : Places.inCity(place, query.city)) {
                    candidates.add(place);
                }
            }
        }
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : candidates) {
            if (Places.matches(place, query.query)) {
                found.add(place);
            }
        }
        return found;
    }

    private ArrayList<PoiItem> page(List<Places.Place> found) {
        ArrayList<PoiItem> items = new ArrayList<>();
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Places.Place place = found.get(i);
            items.add(new PoiItem(new LatLonPoint(place.lat, place.lng), place.name, place.province, place.city,
                    place.district));
        }
        return items;
    }
}
