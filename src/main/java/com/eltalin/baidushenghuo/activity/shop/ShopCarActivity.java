/*
 * Shows ShopCarFragmentV2 full screen. onCreate makes the status bar translucent, hides the
 * ll_head header, and then places the fragment, built with the "showBack" argument set to "show",
 * into fm_shop_car.
 */
package com.eltalin.baidushenghuo.activity.shop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.eltalin.baidushenghuo.R;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.o2o.fragment.ShopCarFragmentV2;

public class ShopCarActivity extends FragmentActivity{
    private LinearLayout ll_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        SystemBarTintManagerV2.setTranslucentStatus(this);
        ll_head= (LinearLayout) findViewById(R.id.ll_head);
        // GONE rather than INVISIBLE, so the header takes no space and the fragment container
        // fills the area under the translucent status bar.
        ll_head.setVisibility(View.GONE);
        ShopCarFragmentV2 fragment = new ShopCarFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("showBack","show");
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fm_shop_car, and commit only queues the change
        // for the main thread.
        beginTransaction.replace(R.id.fm_shop_car, fragment).commit();
    }
}
