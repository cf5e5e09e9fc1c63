/*
 * Signs a user in. login reads phone and password, rejects empty input, disables the button and
 * sends loginByPassword. On a status 1 answer the token and user name are written to preferences
 * and the screen closes; later screens read that token from preferences. Any other answer shows
 * the server's error. The register and language links open their own screens, which come back
 * here.
 */
package com.eltalin.o2o.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.baidushenghuo.api.ApiMineActions;
import com.eltalin.baidushenghuo.bean.LoginBean;
import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.baidushenghuo.utils.ToastUtil;
import com.eltalin.common.base.BaseActivity;
import com.eltalin.o2o.utils.JumpUtil;
import com.eltalin.youxiangdj.R;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Logs a user in with phone number and password (LoginUtils.gotoLogin's target). The token is stored under
 * "access_token", which every later call sends; the screen then closes.
 */
public class LoginActivityV2 extends BaseActivity implements View.OnClickListener {

    private TextView tv_back;
    private TextView tv_main_title;
    private EditText et_phone;
    private EditText et_password;
    private Button btn_login;
    private TextView tv_register;
    private TextView tv_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_main_title = (TextView) findViewById(R.id.tv_main_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_language = (TextView) findViewById(R.id.tv_language);
        tv_back.setVisibility(View.VISIBLE);
        tv_main_title.setText(R.string.mine_login);
        tv_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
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
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivityV2.class));
                break;
            case R.id.tv_language:
                // Tells the language screen it was opened from the login screen.
                JumpUtil.gotoLanguage(this, LanguageActivity.TAG_ACTIVITY_LOGIN);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        String phone = et_phone.getText().toString().trim();
        // The phone is trimmed but the password is sent exactly as typed, so any spaces stay part
        // of it.
        String password = et_password.getText().toString();
        if (ValidateUtil.isNull(phone) || ValidateUtil.isNull(password)) {
            ToastUtil.showToast(this, getString(R.string.mine_please_enter_phone_and_password));
            return;
        }
        // Disabled while the request is in flight so that repeated taps don't send several logins;
        // both callbacks turn it back on.
        btn_login.setEnabled(false);
        ApiMineActions.loginByPassword(phone, password, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                btn_login.setEnabled(true);
                LoginBean loginBean = new Gson().fromJson(responseInfo.result, LoginBean.class);
                // A missing status counts as failure, which also avoids unboxing a null Integer.
                if (loginBean.getStatus() != null && loginBean.getStatus() == 1) {
                    // Token and name come from the info object of the successful answer.
                    SharePreferenceMethodUtils.putAccessToken(loginBean.getInfo().getToken());
                    SharePreferenceMethodUtils.putShareUserName(loginBean.getInfo().getUsername());
                    finish();
                } else {
                    ToastUtil.showToast(LoginActivityV2.this, loginBean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                btn_login.setEnabled(true);
                // A transport failure shows one fixed network message, not any text from the
                // server.
                ToastUtils.showShort(com.eltalin.common.R.string.Network_connection_error);
            }
        });
    }
}
