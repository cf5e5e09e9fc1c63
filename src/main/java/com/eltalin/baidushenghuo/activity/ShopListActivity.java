package com.eltalin.baidushenghuo.activity;

/**
 * Empty class with no supertype and no members.
 */
public class ShopListActivity {
}
