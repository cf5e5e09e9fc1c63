/*
 * Locates the device and names the place in one synchronous pass. setAddressCallback reads the
 * last known fix, reports its coordinates, and then reverse-geocodes them into an Address. Every
 * failure along the way ends in onGetAddressFailde. The single instance keeps only the application
 * context.
 */
package com.eltalin.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device through Android's LocationManager (last known fix of the GPS or network provider) and
 * names the place through Geocoder. Setting a callback starts the lookup.
 */
public class LocationUtils {

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double lat, double lng);

        void onGetAddressFailde();
    }

    /**
     * Created lazily on the first getInstance call and shared afterwards; later context arguments
     * are ignored.
     */
    private static LocationUtils instance;
    private final Context context;

    private LocationUtils(Context context) {
        // The application context is kept so that the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void setAddressCallback(AddressCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Only cached fixes are read, with GPS first and network second; no new fix is
            // requested, so a device with no cached fix fails at once.
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            callback.onGetAddressFailde();
            return;
        }
        // Coordinates are reported before geocoding, so one lookup can deliver both onGetLocation
        // and onGetAddressFailde.
        callback.onGetLocation(location.getLatitude(), location.getLongitude());
        try {
            // getFromLocation blocks the calling thread and asks for at most one result.
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                callback.onGetAddress(addresses.get(0));
            } else {
                callback.onGetAddressFailde();
            }
        } catch (Exception e) {
            callback.onGetAddressFailde();
        }
    }
}
