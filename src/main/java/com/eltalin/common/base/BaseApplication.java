/*
 * Application subclass whose only addition is a public, mutable APP_ID that stays null until it is
 * assigned.
 */
package com.eltalin.common.base;

import android.app.Application;

/**
 * Base of the app's Application: holds the platform's app id (from the manifest meta-data).
 */
public class BaseApplication extends Application {

    public String APP_ID;
}
