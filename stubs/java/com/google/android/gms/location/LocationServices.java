/*
 * Stand-in for Google Play services location (com.google.android.gms.location.LocationServices): hands out the
 * fused location client stand-in.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }
}
