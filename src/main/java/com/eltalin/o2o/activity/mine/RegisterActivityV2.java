/*
 * Creates an account in two steps. getTelCode asks the server to send a code to the typed phone,
 * then register sends phone, code and password and closes on success. Both requests use the nested
 * Callback, which turns the common status and error answer into either onOk or a toast.
 * AddAndModifyAddressActivity and AddressListActivityV2 reuse that callback for their own calls.
 */
package com.eltalin.o2o.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.CommonRequestResultBean;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Registers a user by phone number: the server texts a code to the number, and the code with a password creates
 * the account. The screen then closes, back to the login.
 */
public class RegisterActivityV2 extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_main_title;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private EditText et_password;
    private Button btn_register;
    private TextView tv_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_register = (Button) findViewById(R.id.btn_register);
        tv_language = (TextView) findViewById(R.id.tv_language);
        tv_back.setVisibility(View.VISIBLE);
        tv_main_title.setText(R.string.Register_an_account);
        tv_back.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_language.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_language:
                // When this screen runs as RegisterActivity the language screen gets
                // TAG_ACTIVITY_REGISTER, otherwise TAG_ACTIVITY_REGISTER_V2.
                JumpUtil.gotoLanguage(this, this instanceof com.eltalin.baidushenghuo.activity.RegisterActivity
                        ? LanguageActivity.TAG_ACTIVITY_REGISTER : LanguageActivity.TAG_ACTIVITY_REGISTER_V2);
                break;
            case R.id.tv_get_code:
                getTelCode();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void getTelCode() {
        String phone = et_phone.getText().toString().trim();
        // Only emptiness is checked here; the phone's format is left to the server.
        if (ValidateUtil.isNull(phone)) {
            ToastUtil.showToast(this, getString(R.string.mine_please_enter_phone));
            return;
        }
        // The toast reports only that the server accepted the request; the code itself is never
        // checked on this screen.
        ApiMineActions.getRegisterTelCode(phone, new Callback(this) {
            @Override
            public void onOk() {
                ToastUtil.showToast(RegisterActivityV2.this, getString(R.string.mine_code_sent));
            }
        });
    }

    private void register() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // The password is not trimmed, unlike phone and code.
        String password = et_password.getText().toString();
        // All three are required before any request goes out; whether the code is right is decided
        // by the server.
        if (ValidateUtil.isNull(phone) || ValidateUtil.isNull(code) || ValidateUtil.isNull(password)) {
            ToastUtil.showToast(this, getString(R.string.mine_please_fill_in_all));
            return;
        }
        ApiMineActions.registerByTelCode(phone, code, password, new Callback(this) {
            @Override
            public void onOk() {
                ToastUtil.showToast(RegisterActivityV2.this, getString(R.string.mine_register_success));
                // No token is stored here, so the new user still has to log in after this screen
                // closes.
                finish();
            }
        });
    }

    /**
     * Shows the server's error, or a network error; onOk when the call succeeded. The other screens whose call
     * answers just {status, error} use it too.
     */
    public abstract static class Callback extends RequestCallBack<String> {
        /**
         * Used only to show the error toast.
         */
        private final Context context;

        public Callback(Context context) {
            this.context = context;
        }

        /**
         * Runs only when the answer's status is exactly 1.
         */
        public abstract void onOk();

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            CommonRequestResultBean result = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
            // A null status counts as an error, so a body without a status shows the error text
            // instead of calling onOk.
            if (result.getStatus() != null && result.getStatus() == 1) {
                onOk();
            } else {
                ToastUtil.showToast(context, result.getError());
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // Transport failures never reach onOk and show one fixed message whatever the cause.
            ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
        }
    }
}
