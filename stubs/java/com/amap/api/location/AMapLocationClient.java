/*
 * Stand-in for AMap's location SDK (com.amap.api.location): a location client that reads the device position
 * from the setting described in devices.Places (system property "devices.location" = "lat,lng" or "off"; unset:
 * the first place of stubs/places.json). startLocation() delivers an AMapLocation to the listener later on the
 * main looper: errorCode 0 with the position and its address, or errorCode 12 (no fix) when the setting is "off".
 * Once-mode delivers one fix; continuous mode repeats every interval until stopLocation(). The constructor throws
 * no checked exception, as the callers expect.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import devices.Places;

public class AMapLocationClient {

    /** The SDK's error code for "no fix could be made". */
    private static final int ERROR_NO_FIX = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = locate(option.needAddress);
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        }
    };

    /**
     * The context is ignored in this stub, unlike AMap's client, which needs it to reach the
     * device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private static AMapLocation locate(boolean needAddress) {
        AMapLocation fix = new AMapLocation();
        double[] position = Places.position();
        if (position == null) {
            fix.errorCode = ERROR_NO_FIX;
            return fix;
        }
        fix.latitude = position[0];
        fix.longitude = position[1];
        if (!needAddress) {
            return fix;
        }
        Places.Place area = Places.nearest(position[0], position[1], 50000);
        if (area == null) {
            return fix;
        }
        fix.country = "中国";
        fix.province = area.province;
        fix.city = area.city;
        fix.district = area.district;
        fix.address = area.province + area.city + area.district;
        if (Places.distance(area, position[0], position[1]) <= 1000) {
            fix.address += area.address;
            fix.poiName = area.name;
        }
        if (Places.distance(area, position[0], position[1]) <= 200) {
            fix.aoiName = area.name;
        }
        return fix;
    }
}
