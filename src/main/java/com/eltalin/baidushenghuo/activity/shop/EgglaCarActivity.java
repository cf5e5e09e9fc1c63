/*
 * Shows a shopping-car fragment in its own screen. onCreate inflates activity_shop_car, makes the
 * status bar white, builds an EgglaShopCarFragment with the "showBack" argument set to "show", and
 * places it in the fm_shop_car container.
 */
package com.eltalin.baidushenghuo.activity.shop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.eltalin.baidushenghuo.R;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.o2o.fragment.EgglaShopCarFragment;

public class EgglaCarActivity extends FragmentActivity{
    private LinearLayout ll_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        SystemBarTintManagerV2.setStatusBarColor(R.color.white,true,this);
        ll_head= (LinearLayout) findViewById(R.id.ll_head);
        EgglaShopCarFragment fragment = new EgglaShopCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showBack","show");
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in fm_shop_car. commit is queued on the main thread
        // rather than run at once, so the fragment's views do not exist yet when onCreate returns.
        beginTransaction.replace(R.id.fm_shop_car, fragment).commit();
    }
}
