/*
 * Hosts a group goods fragment directly in the window's content view, with no layout of its own.
 * Both ids are passed from the intent extras as they are and may be null.
 */
package com.eltalin.o2o.activity.group;

import android.os.Bundle;

import com.eltalin.baidushenghuo.base.BaseFragmentActivity;
import com.eltalin.o2o.fragment.group.MeiTuanGroupGoodsFragment;

/**
 * The group goods page: hosts MeiTuanGroupGoodsFragment for the goods EXTRA_GOODSID of the shop EXTRA_SHOPID.
 */
public class GroupGoodsActivity extends BaseFragmentActivity {
    public static final String EXTRA_SHOPID = "shopId";
    public static final String EXTRA_GOODSID = "goodsId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // After a recreation the fragment manager restores the old fragment, and this check keeps
        // a second copy from being added over it.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeiTuanGroupGoodsFragment.newInstance(
                    getIntent().getStringExtra(EXTRA_SHOPID), getIntent().getStringExtra(EXTRA_GOODSID))).commit();
        }
    }

    @Override
    public void initData() {
        // the fragment loads its own data
    }
}
