/*
 * Stand-in for AMap's location SDK (com.amap.api.location): the options of a location client. The client reads
 * onceLocation, interval and needAddress; the other settings only tune a real receiver and are ignored.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * Only Hight_Accuracy exists in this stub; AMap's enum also has Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    boolean needAddress = true;
    boolean onceLocation = false;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }
}
