/*
 * FragmentActivity base that stores the activity as a Context for subclasses and declares the
 * setup pair that each screen implements.
 */
package com.eltalin.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens. onCreate only keeps the context: each screen sets its layout and
 * then calls initView() and initData() itself.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Stays null until the subclass's onCreate has called super.onCreate.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public abstract void initView();

    public abstract void initData();
}
