/*
 * Lets the user type a withdrawal amount and submits it through ApiMineActions.walletPop. The only
 * local check is that the trimmed text is not empty; the server receives the string as typed. When
 * the success callback runs, the activity opens the confirmation screen with the same amount and
 * finishes itself, so leaving that screen does not come back here.
 */
package com.eltalin.baidushenghuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.activity.mine.RegisterActivityV2;
import com.eltalin.youxiangdj.R;

/**
 * Withdraws an amount from the wallet (ACTION_SHOP_WALLET_POP); a withdrawal the server takes leads to
 * TXSuccessActivity.
 */
public class WalletPopActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_main_title;
    private EditText et_money;
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pop);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        et_money = (EditText) findViewById(R.id.et_money);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        // The back arrow is made visible here because it is hidden otherwise.
        tv_back.setVisibility(View.VISIBLE);
        tv_main_title.setText(R.string.mine_withdraw);
        tv_back.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Trimming means input of only spaces counts as empty, e.g. "  " shows the
                // enter-amount toast and sends nothing.
                final String money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(this, getString(R.string.mine_please_enter_amount));
                    return;
                }
                // Only onOk is overridden; all other responses are left to
                // RegisterActivityV2.Callback, which is built with this activity.
                ApiMineActions.walletPop(money, new RegisterActivityV2.Callback(this) {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(WalletPopActivity.this, TXSuccessActivity.class);
                        intent.putExtra(TXSuccessActivity.EXTRA_MONEY, money);
                        startActivity(intent);
                        // Finishing after starting the next screen removes this form from the back
                        // stack.
                        finish();
                    }
                });
                break;
        }
    }
}
