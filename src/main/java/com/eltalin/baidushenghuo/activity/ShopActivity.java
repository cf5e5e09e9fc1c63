/*
 * Empty subclass that takes all behaviour from ShopBaseActivity.
 */
package com.eltalin.baidushenghuo.activity;

import com.eltalin.baidushenghuo.activity.home.ShopBaseActivity;

public class ShopActivity extends ShopBaseActivity {
}
