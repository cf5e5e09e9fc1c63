/*
 * Stand-in for Google Play services location (com.google.android.gms.location.FusedLocationProviderClient): the
 * last known position is the device position setting of devices.Places (system property "devices.location" =
 * "lat,lng", or "off" for none; unset: the first place of stubs/places.json). With "off" the task's result is
 * null, as getLastLocation gives when there is no recent position.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

import devices.Places;

public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        double[] position = Places.position();
        if (position == null) {
            return new Task<Location>(null);
        }
        Location location = new Location("fused");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setTime(System.currentTimeMillis());
        return new Task<Location>(location);
    }
}
