/*
 * An abstract FragmentActivity that adds no behaviour of its own; it only fixes the two setup
 * methods every fragment-hosting screen must provide.
 */
package com.eltalin.baidushenghuo.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that host fragments. Each screen sets its layout and then calls initView()
 * and initData() itself; onCreate here calls neither.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public abstract void initView();

    public abstract void initData();
}
