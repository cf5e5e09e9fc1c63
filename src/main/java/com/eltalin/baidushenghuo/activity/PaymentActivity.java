/*
 * Shows an order number and amount, then pays in one of two ways: from the wallet through
 * ApiOrderActions.payByWallet, or by card through CardGateway followed by
 * ApiOrderActions.payCallback. Both paths end in paid(), which shows a toast, posts a CommonEvent
 * and finishes the activity. The intent's "activity" extra switches the screen to recharge mode,
 * which hides the wallet button and changes the posted event code from 23 to 54. A failed or
 * refused step only shows a toast and leaves the screen open for another try.
 */
package com.eltalin.baidushenghuo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.sys.sysCommon;
import com.eltalin.baidushenghuo.api.ApiOrderActions;
import com.eltalin.baidushenghuo.bean.CommonRequestResultBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.bean.CommonEvent;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;
import gateway.CardGateway;

/**
 * Pays an order or a wallet recharge (extras "orderNo", "totalprice", "activity": "recharge" for a
 * recharge): from the wallet balance (orders only) or through the card gateway. A paid recharge
 * posts CommonEvent 54, a paid order CommonEvent 23 (the orders list reloads); then it closes.
 */
public class PaymentActivity extends Activity {
    private String orderNo;
    private String totalPrice;
    /**
     * True only when the "activity" extra is exactly "recharge"; a missing extra means an order
     * payment.
     */
    private boolean isRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        orderNo = getIntent().getStringExtra("orderNo");
        totalPrice = getIntent().getStringExtra("totalprice");
        isRecharge = "recharge".equals(getIntent().getStringExtra("activity"));
        ((TextView) findViewById(R.id.tv_orderno)).setText(orderNo);
        ((TextView) findViewById(R.id.tv_money)).setText(sysCommon.getMoneyFlag(this) + totalPrice);
        View walletPay = findViewById(R.id.tv_wallet_pay);
        // Hidden for recharges, which leaves card payment as the only choice.
        walletPay.setVisibility(isRecharge ? View.GONE : View.VISIBLE);
        walletPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByWallet();
            }
        });
        findViewById(R.id.tv_card_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByCard();
            }
        });
    }

    private void payByWallet() {
        // Shown before the request and hidden first in both outcomes, so it never outlives the
        // call.
        sysCommon.showProgressDialog(this);
        ApiOrderActions.payByWallet(orderNo, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                sysCommon.hideProgressDialog();
                CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                // Success requires a status of exactly 1; a null body shows no toast at all, only
                // the dialog closing.
                if (bean != null && bean.getStatus() != null && bean.getStatus() == 1) {
                    paid();
                } else if (bean != null) {
                    ToastUtil.showToast(PaymentActivity.this, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                sysCommon.hideProgressDialog();
                ToastUtil.showToast(PaymentActivity.this, getString(com.eltalin.common.R.string.Network_connection_error));
            }
        });
    }

    private void payByCard() {
        // The gateway reports only whether the user completed payment; payCallback then tells the
        // server before the payment counts as done.
        CardGateway.pay(orderNo, totalPrice, new CardGateway.Callback() {
            @Override
            public void onResult(boolean paid) {
                // A card payment that was not completed stops here, and the server is not told.
                if (!paid) {
                    ToastUtil.showToast(PaymentActivity.this, getString(R.string.Payment_not_completed));
                    return;
                }
                ApiOrderActions.payCallback(orderNo, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        CommonRequestResultBean bean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
                        // The same rule as the wallet path: only status 1 counts as paid.
                        if (bean != null && bean.getStatus() != null && bean.getStatus() == 1) {
                            paid();
                        } else if (bean != null) {
                            ToastUtil.showToast(PaymentActivity.this, bean.getError());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(PaymentActivity.this, getString(com.eltalin.common.R.string.Network_connection_error));
                    }
                });
            }
        });
    }

    private void paid() {
        ToastUtil.showToast(this, getString(R.string.Payment_successful));
        // Code 54 for a recharge and 23 for an order; subscribers tell the two apart by this
        // number.
        EventBus.getDefault().post(new CommonEvent(isRecharge ? 54 : 23));
        // Closes the screen on the first success, so a second payment cannot be started from it.
        finish();
    }
}
