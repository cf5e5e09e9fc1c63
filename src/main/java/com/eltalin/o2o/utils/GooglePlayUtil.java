/*
 * Asks the PackageManager whether the Google Play services package is installed and enabled.
 */
package com.eltalin.o2o.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Tells whether Google Play services are on the device.
 */
public class GooglePlayUtil {

    private static final String GMS_PACKAGE = "com.google.android.gms";

    public static boolean onCheckGooglePlayServices(Activity activity) {
        try {
            // An installed but disabled package gives false through the enabled flag. A package
            // that isn't installed throws NameNotFoundException, which is turned into false.
            return activity.getPackageManager().getApplicationInfo(GMS_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
