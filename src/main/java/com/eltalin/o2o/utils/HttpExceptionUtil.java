/*
 * Holds a shared static index into the backup host list and recomputes it from a host string.
 */
package com.eltalin.o2o.utils;

import com.eltalin.baidushenghuo.api.ApiConstants;

/**
 * Keeps which of ApiConstants.base_host_backup the app is using.
 */
public class HttpExceptionUtil {

    /** Index in base_host_backup of the host in use; -1 for a host that isn't one of them. */
    public static int currentPos = 0;

    public static void initCurrentPos(String host) {
        // The index starts at -1 and the whole array is scanned. If the host appears twice, the
        // last match wins (a host at 0 and 2 gives 2). A null host matches nothing and leaves -1.
        currentPos = -1;
        for (int i = 0; i < ApiConstants.base_host_backup.length; i++) {
            if (ApiConstants.base_host_backup[i].equals(host)) {
                currentPos = i;
            }
        }
    }
}
