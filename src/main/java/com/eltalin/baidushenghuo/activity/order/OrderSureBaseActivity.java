package com.eltalin.baidushenghuo.activity.order;

import com.eltalin.o2o.activity.order.MeiTuanSubmitOrderActivity;

/**
 * The order confirmation screen of the older screens: the same as MeiTuanSubmitOrderActivity.
 */
public class OrderSureBaseActivity extends MeiTuanSubmitOrderActivity {
}
