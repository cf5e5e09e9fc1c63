/*
 * Posts a JSON string to the operating-submit endpoint asynchronously through the shared HTTP
 * client, without waiting for the result.
 */
package com.eltalin.o2o.utils;

import android.util.Log;

import com.eltalin.baidushenghuo.api.ApiConstants;
import com.eltalin.baidushenghuo.api.BaseRequestParams;
import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Sends usage records (OPERATING_DATA.jsonInfo()) to the server; a failure is only logged.
 */
public class OperatingSubmitUtils {

    public void submitData(String json) {
        // Starts from the common request parameters, so this request carries the same base fields
        // as the app's other calls.
        RequestParams params = new BaseRequestParams().getParams();
        params.addBodyParameter("data", json);
        // The call returns at once. The server's reply is ignored and nothing is retried, so a
        // record that fails to send is lost.
        MyApplication.getHttpUtilsInstance().send(HttpRequest.HttpMethod.POST, ApiConstants.base_host + "/action/operating/submit",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        Log.e("OperatingSubmitUtils", "not sent: " + msg);
                    }
                });
    }
}
