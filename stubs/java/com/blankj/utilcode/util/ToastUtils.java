/*
 * Stand-in for utilcode's ToastUtils (com.blankj:utilcode; the served 1.30.7 needs androidx, this app uses support
 * library 28): showShort shows a short android.widget.Toast from the running Application. Call it on the main
 * thread.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Each call shows a new toast over any still showing; utilcode cancels the previous toast
     * first.
     */
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
