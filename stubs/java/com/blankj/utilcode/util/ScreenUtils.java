/*
 * Stand-in for utilcode's ScreenUtils (com.blankj:utilcode; the served 1.30.7 needs androidx, this app uses support
 * library 28): the screen's width in pixels, from the running Application's DisplayMetrics.
 */
package com.blankj.utilcode.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
