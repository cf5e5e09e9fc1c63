/*
 * Stand-in for Aliyun's phone-number sign-in SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): a sign-in
 * service that never signs anyone in by itself. There is no carrier gateway to ask for the device's number:
 * it takes the SDK key and asks for no token, so its listener is never called.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process, as in the SDK. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        // The listener is dropped, unlike the SDK, which keeps it for token results.
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }
}
