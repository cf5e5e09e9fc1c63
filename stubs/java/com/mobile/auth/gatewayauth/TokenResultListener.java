/*
 * Stand-in for Aliyun's phone-number sign-in SDK (com.mobile.auth.gatewayauth.TokenResultListener): receives the
 * outcome of a token request.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
