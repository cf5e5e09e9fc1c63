/*
 * Stand-in for Aliyun's phone-number sign-in SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): a sign-in
 * service that never signs anyone in by itself. It keeps the SDK key and the listener it is given; there is no
 * carrier gateway to ask for the device's number, so token requests fail through the listener.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private String authSDKInfo;
    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process, as in the SDK; each call hands it the caller's listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
        this.authSDKInfo = authSDKInfo;
    }

    public PnsReporter getReporter() {
        return reporter;
    }
}
