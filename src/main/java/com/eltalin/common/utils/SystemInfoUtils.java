/*
 * Returns the Build constants unchanged: brand, model and the release string.
 */
package com.eltalin.common.utils;

import android.os.Build;

/**
 * The device's maker, model and Android version.
 */
public class SystemInfoUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
