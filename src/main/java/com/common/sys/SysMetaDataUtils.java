/*
 * Reads manifest application meta-data through the PackageManager. When the package or its
 * meta-data is missing, it falls back to an empty Bundle, so both getters return their defaults
 * instead of failing.
 */
package com.common.sys;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the <application> meta-data of the manifest.
 */
public class SysMetaDataUtils {

    /** The value as text ("" if absent); aapt keeps a number-looking value as a number, so it is turned into text. */
    public static String getMetaData(Context context, String key) {
        Object value = metaData(context).get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as a number (0 if absent). */
    public static int getMetaDataInt(Context context, String key) {
        Object value = metaData(context).get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // Whitespace around the digits is allowed, so " 42 " gives 42; text that is not an integer
        // throws NumberFormatException.
        return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; the empty Bundle spares callers a
            // null check.
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
