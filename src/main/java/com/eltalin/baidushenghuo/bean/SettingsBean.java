/*
 * Gson fills status and info. hasOrder is an Integer, so it is null when the key is absent and
 * must be checked before it is unboxed.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * The system settings answer as the order screen reads it (whether the user has ordered before).
 */
public class SettingsBean {
    private int status;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private Integer hasOrder;

        public Integer getHasOrder() {
            return hasOrder;
        }
    }
}
