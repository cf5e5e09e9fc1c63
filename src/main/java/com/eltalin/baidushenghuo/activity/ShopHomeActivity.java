/*
 * Empty subclass that takes all behaviour from ShopHomeBaseActivity.
 */
package com.eltalin.baidushenghuo.activity;

import com.eltalin.baidushenghuo.activity.home.ShopHomeBaseActivity;

public class ShopHomeActivity extends ShopHomeBaseActivity {
}
