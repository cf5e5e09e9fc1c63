/*
 * One null-safe liveness check for activities.
 */
package com.eltalin.common.utils;

import android.app.Activity;

/**
 * Activity state.
 */
public class ActivityUtils {

    /** Whether the activity is gone or finishing. */
    public static boolean isDestroy(Activity activity) {
        // The check short-circuits on null, so a null activity counts as destroyed without any
        // call on it.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
