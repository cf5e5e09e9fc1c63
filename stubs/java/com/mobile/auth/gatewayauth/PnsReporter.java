/*
 * Stand-in for Aliyun's phone-number sign-in SDK (com.mobile.auth.gatewayauth.PnsReporter): the SDK's log
 * switch; the stand-in logs nothing.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    PnsReporter() {
    }

    public void setLoggerEnable(boolean loggerEnable) {
    }
}
