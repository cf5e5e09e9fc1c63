/*
 * Holds the answer to the phone-number sign-in key call; status is boxed, so it is null when the
 * answer does not include it.
 */
package com.eltalin.o2o.bean;

/**
 * Answer of the phone-number sign-in key call: {status, info:{androidSdkKey}}.
 */
public class AliAuthKeyBean {
    private Integer status;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String androidSdkKey;

        public String getAndroidSdkKey() {
            return androidSdkKey;
        }
    }
}
