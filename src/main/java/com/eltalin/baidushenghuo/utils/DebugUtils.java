/*
 * Writes each message to the Android debug log under the tag DebugUtils.
 */
package com.eltalin.baidushenghuo.utils;

import android.util.Log;

/**
 * Debug output to the log.
 */
public class DebugUtils {

    public static void print(String message) {
        Log.d("DebugUtils", message);
    }
}
