/*
 * Records the order-submit marketing event only as an info line in the log.
 */
package com.eltalin.o2o.utils;

import android.util.Log;

/**
 * Marketing events (the attribution SDK is not part of the app): logged only.
 */
public class AdJustHelper {

    public static void submitOrderEvent() {
        Log.i("AdJustHelper", "submitOrder");
    }
}
