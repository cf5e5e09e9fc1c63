package com.eltalin.o2o.activity.pay;

import com.eltalin.baidushenghuo.activity.PaymentActivity;

/**
 * The payment screen of the Eggla style: the same as PaymentActivity.
 */
public class EgglaPayActivity extends PaymentActivity {
}
