/*
 * Stand-in for Aliyun's phone-number sign-in SDK (com.mobile.auth.gatewayauth.PnsReporter): the SDK's log
 * switch, kept as given.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean loggerEnable) {
        this.loggerEnable = loggerEnable;
    }
}
