/*
 * Part of the stand-in for utilcode (com.blankj:utilcode; the served 1.30.7 needs androidx, this app uses support
 * library 28): the running Application, which ToastUtils and ScreenUtils work with, since their callers pass none.
 */
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    /** The process's Application, as Android's ActivityThread holds it. */
    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
