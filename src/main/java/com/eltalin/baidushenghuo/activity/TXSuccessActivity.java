/*
 * Shows the withdrawn amount passed in the launching intent and closes when OK is tapped.
 */
package com.eltalin.baidushenghuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltalin.common.base.BaseActivity;
import com.eltalin.youxiangdj.R;

/**
 * Tells the user that a withdrawal of the amount under EXTRA_MONEY was submitted.
 */
public class TXSuccessActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_MONEY = "money";

    private TextView tv_main_title;
    private TextView tv_money;
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_success);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_main_title.setText(R.string.mine_withdraw);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The amount is shown exactly as the caller passed it; a missing extra gives null, which
        // leaves the view empty.
        tv_money.setText(getIntent().getStringExtra(EXTRA_MONEY));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Finishing goes back to whatever lies below; WalletPopActivity has already
                // finished itself.
                finish();
                break;
        }
    }
}
