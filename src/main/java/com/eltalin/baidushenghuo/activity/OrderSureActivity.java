/*
 * Empty subclass that takes all behaviour from OrderSureBaseActivity.
 */
package com.eltalin.baidushenghuo.activity;

import com.eltalin.baidushenghuo.activity.order.OrderSureBaseActivity;

public class OrderSureActivity extends OrderSureBaseActivity {
}
