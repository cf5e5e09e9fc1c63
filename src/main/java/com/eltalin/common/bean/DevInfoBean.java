/*
 * Holds the device facts as private fields that are only ever written through setters, so nothing
 * here reads them back. Unset String fields stay null and unset int fields stay 0 until their
 * setter runs.
 */
package com.eltalin.common.bean;

/**
 * The device facts sent with each call (BaseRequestParams "devJson").
 */
public class DevInfoBean {
    private String devType;
    private int devNet;
    private String devVersion;
    private int devPageStatus;
    private String devExtra;
    private String appType;
    private String devOsVersion;

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setDevNet(int devNet) {
        this.devNet = devNet;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public void setDevPageStatus(int devPageStatus) {
        this.devPageStatus = devPageStatus;
    }

    public void setDevExtra(String devExtra) {
        this.devExtra = devExtra;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setDevOsVersion(String devOsVersion) {
        this.devOsVersion = devOsVersion;
    }
}
