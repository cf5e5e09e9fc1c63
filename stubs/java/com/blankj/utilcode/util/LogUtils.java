/*
 * Stand-in for utilcode's LogUtils (com.blankj:utilcode; the served 1.30.7 needs androidx, this app uses support
 * library 28): eTag logs its contents at error level through android.util.Log under the given tag.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /** Logs the contents, joined by ", " (null as "null"). */
    public static void eTag(String tag, Object... contents) {
        StringBuilder msg = new StringBuilder();
        for (Object content : contents) {
            if (msg.length() > 0) {
                msg.append(", ");
            }
            msg.append(String.valueOf(content));
        }
        Log.e(tag, msg.toString());
    }
}
