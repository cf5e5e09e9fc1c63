/*
 * Holds one static navigation helper used after checkout.
 */
package com.eltalin.o2o.utils;

import android.app.Activity;
import android.content.Intent;

import com.eltalin.baidushenghuo.activity.MainActivity;

/**
 * Where an order leads after it is placed.
 */
public class OrderUtils {

    /** Back to the main screen, whose orders tab lists the order. */
    public static void gotoOrderListDetail(Activity activity, String orderNo, int from, boolean isNew) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and closes the screens
        // above it, instead of starting a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
