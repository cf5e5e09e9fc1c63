/*
 * Sends the user to an order's detail through OrderUtils, passing the fixed arguments 2 and true.
 */
package com.common.utils;

import android.app.Activity;

import com.eltalin.o2o.utils.OrderUtils;

/**
 * Screens of the Eggla style.
 */
public class EgglaStartActivityUtil {

    /** The order's place in the orders list. */
    public static void gotoDetailsActivity(Activity activity, String orderNo) {
        OrderUtils.gotoOrderListDetail(activity, orderNo, 2, true);
    }
}
