/*
 * Recharges the user's wallet: the entered amount is submitted to the server, and a successful
 * reply opens a payment screen with the returned order number and amount, then closes this one.
 * The top-right area opens a bottom sheet whose two options only change the displayed payment
 * method name, caption and icon. Views come from xUtils @ViewInject fields, which ViewUtils.inject
 * fills in onCreate, and all clicks pass through the single onClick switch.
 */
package com.eltalin.o2o.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.sys.sysCommon;
import com.google.gson.Gson;
import com.eltalin.baidushenghuo.activity.PaymentActivity;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.WalletBean;
import com.eltalin.baidushenghuo.utils.DebugUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.activity.pay.EgglaPayActivity;
import com.eltalin.o2o.app.SystemBarTintManagerV2;
import com.eltalin.youxiangdj.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RechargeActivityV2 extends BaseActivity implements View.OnClickListener{


    private View inflate;
    private LinearLayout ll_weixin;
    private LinearLayout ll_alipay;
    private Button cancel;
    /**
     * Created each time the top-right area is tapped. The sheet's entries get this activity as
     * their listener only after dialog is assigned, so their dismiss calls find it set.
     */
    private Dialog dialog;
    private TextView tv_cancel;
    private Button takePhoto;
    private Button choosePhoto;
    private String number;
    private String name;
    @ViewInject(R.id.tv_back)
    private TextView mTvBack;
    @ViewInject(R.id.tv_main_title)
    private TextView mTvTitle;
    @ViewInject(R.id.ll_right)
    private LinearLayout ll_right;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    @ViewInject(R.id.iv_image)
    private ImageView iv_image;
    @ViewInject(R.id.et_many)
    private EditText et_many;
    @ViewInject(R.id.btn_ok)
    private Button mBtnOk;


    private double balance;
    private SharePreferenceUtils sharePreferenceUtils;
    private String content;
    private String money;
    private String paramName;
    private String title;
    private String channel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before ViewUtils.inject, which looks up the
        // @ViewInject ids in this content; initView then relies on those injected fields being
        // non-null.
        setContentView(R.layout.activity_recharge_v2);
        super.onCreate(savedInstanceState);
        SystemBarTintManagerV2.setTranslucentStatus(this);
        ViewUtils.inject(this);
        initView();
        initData();

    }


    @Override
    public void initView() {
        mTvTitle.setText("充值");
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        ll_right.setOnClickListener(this);
    }



    protected void submitOrder() {
        sysCommon.showProgressDialog(RechargeActivityV2.this);
        // The amount is sent as the raw text of et_many with no numeric parsing here; the second
        // and third arguments are fixed values.
        ApiMineActions.walletSubmit(et_many.getText() + "", "5", "",new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DebugUtils.print("提交订单 " + responseInfo.result.toString());
                WalletBean walletBean = new Gson().fromJson(responseInfo.result, WalletBean.class);
                // Status 1 means the order was created; any other status shows the server's error
                // text and keeps the user on this screen.
                if (1 == walletBean.getStatus()) {
                    double mustPayMoney = walletBean.getInfo().getMustPayMoney();
                    Intent intent;
                    // Only the exact value "1" selects EgglaPayActivity; null, empty or any other
                    // value falls back to PaymentActivity.
                    String egglaActivity = SharePreferenceMethodUtils.getIsShowEgglaStyle();
                    if (!TextUtils.isEmpty(egglaActivity) && egglaActivity.equals("1")) {
                        intent = new Intent(RechargeActivityV2.this, EgglaPayActivity.class);
                    } else {
                        intent = new Intent(RechargeActivityV2.this, PaymentActivity.class);
                    }
                    intent.putExtra("orderNo",walletBean.getInfo().getOrderNo()+"");
                    // Both extras are strings built by concatenation, so a mustPayMoney of 50.0 is
                    // sent as "50.0" and the order number as its text form.
                    intent.putExtra("totalprice", mustPayMoney + "");
                    intent.putExtra("activity", "recharge");
                    startActivity(intent);
                    // Calling finish after startActivity removes this screen, so going back from
                    // payment does not return to the recharge form.
                    finish();
                } else {
                    ToastUtil.showToast(RechargeActivityV2.this, walletBean.getError());
                }
                // The progress dialog shown at the start of submitOrder is hidden in both status
                // branches here and again in onFailure.
                sysCommon.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(RechargeActivityV2.this, "糟糕，网络出错啦");
                sysCommon.hideProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.onBackPressed();
                break;
            case R.id.ll_right:
                dialog = new Dialog(RechargeActivityV2.this, R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
                ll_weixin = (LinearLayout) inflate.findViewById(R.id.ll_weixin);
                ll_alipay = (LinearLayout) inflate.findViewById(R.id.ll_alipay);
                tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(this);
                ll_weixin.setOnClickListener(this);
                ll_alipay.setOnClickListener(this);
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialog.show();
                // The width is applied after show, using the default display's width, so the sheet
                // spans the full screen width at the bottom.
                Display d = this.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = d.getWidth();
                dialog.getWindow().setAttributes(lp);
                break;
            case R.id.btn_ok:
                // Appending "" turns the Editable into a string, so only an empty field is
                // refused; "100" or any other text is submitted exactly as typed.
                if (TextUtils.isEmpty(et_many.getText() + "")) {
                    ToastUtil.showToast(this, "~充值金额不可以为空~");
                } else {
                    submitOrder();
                }
                break;
            case R.id.ll_weixin:
                // Choosing a payment option only changes these labels and the icon; submitOrder
                // does not read them.
                tv_name.setText("微信支付");
                tv_number.setText("使用微信安全支付");
                Glide.with(this).load(R.drawable.icon_weixin).error(R.mipmap.ic_launcher).into(iv_image);
                dialog.dismiss();
                break;
            case R.id.ll_alipay:
                tv_name.setText("支付宝支付");
                tv_number.setText("使用支付宝安全支付");
                Glide.with(this).load(R.drawable.icon_ailpay).error(R.mipmap.ic_launcher).into(iv_image);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void initData() {

    }
}
