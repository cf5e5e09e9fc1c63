/*
 * Hosts the shop info fragment in the window's content view; the shop id from the extra may be
 * null.
 */
package com.eltalin.o2o.activity.group;

import android.os.Bundle;

import com.eltalin.baidushenghuo.base.BaseFragmentActivity;
import com.eltalin.o2o.fragment.group.MeiTuanGroupShopInfoFragment;

/**
 * The group shop page: hosts MeiTuanGroupShopInfoFragment for the shop id in EXTRA_SHOPID.
 */
public class GroupShopInfoActivity extends BaseFragmentActivity {
    public static final String EXTRA_SHOPID = "shopId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The fragment is added only when none is there yet, which avoids a duplicate after
        // recreation restores the old one.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeiTuanGroupShopInfoFragment.newInstance(getIntent().getStringExtra(EXTRA_SHOPID))).commit();
        }
    }

    @Override
    public void initData() {
        // the fragment loads its own data
    }
}
