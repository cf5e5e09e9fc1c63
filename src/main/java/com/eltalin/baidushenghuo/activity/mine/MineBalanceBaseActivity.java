/*
 * Shows the wallet balance and links to the recharge, withdraw and recharge-history screens. The
 * balance request runs from onResume rather than initData, so the amount is fetched again every
 * time the screen comes back to the front. All four clickable views go through the single onClick
 * switch.
 */
package com.eltalin.baidushenghuo.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.eltalin.baidushenghuo.activity.WalletPopActivity;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.WalletBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.activity.mine.RechargeActivityV2;
import com.eltalin.o2o.activity.mine.RechargeRecordActivity;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Locale;

/**
 * The wallet: the balance (ACTION_SHOP_WALLET), reloaded each time the screen shows, and the ways to recharge,
 * withdraw and see the recharge history.
 */
public class MineBalanceBaseActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_main_title;
    private TextView tv_money;
    private Button btn_recharge;
    private Button btn_withdraw;
    private TextView tv_record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_balance);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first launch, so this call is the initial load as well
        // as the reload after returning from recharge or withdraw.
        getWallet();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_recharge = (Button) findViewById(R.id.btn_recharge);
        btn_withdraw = (Button) findViewById(R.id.btn_withdraw);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_back.setVisibility(View.VISIBLE);
        tv_main_title.setText(R.string.mine_my_wallet);
        tv_back.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        btn_withdraw.setOnClickListener(this);
        tv_record.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void getWallet() {
        ApiMineActions.getWallet(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                WalletBean walletBean = new Gson().fromJson(responseInfo.result, WalletBean.class);
                // Only status 1 updates the balance; otherwise the last shown amount stays on
                // screen and the server's error is toasted.
                if (1 == walletBean.getStatus()) {
                    // Locale.US keeps a dot as the decimal separator whatever the device language,
                    // and %.2f rounds to two places, e.g. 12.5 shows as 12.50 and 3.456 as 3.46.
                    tv_money.setText(String.format(Locale.US, "%.2f", walletBean.getInfo().getMoney()));
                } else {
                    ToastUtil.showToast(MineBalanceBaseActivity.this, walletBean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The failure toast uses another toast helper and the common module's string
                // resource, while the status error above uses ToastUtil.
                ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The four views wired in initView share this handler; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_back:
                // Back goes through onBackPressed, so it behaves the same as the system back key.
                onBackPressed();
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(this, RechargeActivityV2.class));
                break;
            case R.id.btn_withdraw:
                startActivity(new Intent(this, WalletPopActivity.class));
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
        }
    }
}
