/*
 * Static helpers that start the city list and the map picker from any screen. Neither returns a
 * value; what the user picks comes back later, through the routes their docs describe.
 */
package com.eltalin.o2o.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eltalin.o2o.activity.common.CityListActivity;
import com.eltalin.o2o.activity.common.MapAddressActivity;

/**
 * Opens the city list and the map picker.
 */
public class CitySelectUtils {

    /**
     * The map picker around (lat, lng) in the city. With a requestCode the place comes back as the result, else
     * by CommonEvent 14.
     */
    public static void gotoMapAddress(Activity activity, String cityName, String type, String lat, String lng,
                                      Integer requestCode) {
        Intent intent = new Intent(activity, MapAddressActivity.class);
        // The picker reads the city and coordinates under these keys. lat and lng pass through as
        // the strings the caller gave.
        intent.putExtra("cityName", cityName);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        // A null requestCode means a plain start, so the caller's onActivityResult receives
        // nothing from the picker.
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The city list; the chosen city comes back by CommonEvent 45 (to every page that listens, whatever from). */
    public static void gotoCityList(Context context, String from) {
        // No extras are added, so the city list opens the same way for every caller.
        context.startActivity(new Intent(context, CityListActivity.class));
    }
}
