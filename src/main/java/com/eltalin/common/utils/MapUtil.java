/*
 * Hands a point to a map app through a geo: URI. Both methods take latitude and longitude as text
 * and put them into the URI unchanged.
 */
package com.eltalin.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Navigation to a point with the map apps of the device.
 */
public class MapUtil {

    /** Shows (and returns) a dialog that opens the point in a map app. */
    public static Dialog showDHDialog(final Activity activity, final String lat, final String lng) {
        // The dialog has a single item; tapping it opens the geo URI, and an item list dismisses
        // the dialog on tap.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"Map"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openGeo(activity, lat, lng);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** Opens the point in Google Maps. */
    public static void gotoGoogle(Activity activity, String lat, String lng) {
        // For lat "31.2" and lng "121.5" the URI is "geo:31.2,121.5?q=31.2,121.5"; the q part asks
        // the app to mark the point.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        intent.setPackage("com.google.android.apps.maps");
        // When Google Maps is not installed, the package is cleared so that any app that handles
        // geo URIs can take the intent.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        activity.startActivity(intent);
    }

    private static void openGeo(Activity activity, String lat, String lng) {
        // No package is set, so Android picks the handler or offers a chooser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng)));
    }
}
