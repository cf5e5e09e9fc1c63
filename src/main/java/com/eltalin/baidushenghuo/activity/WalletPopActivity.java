package com.eltalin.baidushenghuo.activity;

import android.view.View;

import com.eltalin.common.base.BaseActivity;

/**
 * All three overrides are empty, so clicks routed here do nothing.
 */
public class WalletPopActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
