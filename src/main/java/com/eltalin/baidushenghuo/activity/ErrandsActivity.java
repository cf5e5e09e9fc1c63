/*
 * Activity that hosts ErrandsFragment in its fl_errands container.
 */
package com.eltalin.baidushenghuo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eltalin.baidushenghuo.fragment.paotui.ErrandsFragment;
import com.eltalin.youxiangdj.R;

/**
 * Holds the errand screen (fragment.paotui.ErrandsFragment).
 */
public class ErrandsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errands);
        // After a recreation the fragment manager restores the existing fragment, so adding it
        // only on a fresh start avoids two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_errands, new ErrandsFragment()).commit();
        }
    }
}
