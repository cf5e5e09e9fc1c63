/*
 * Stand-in for utilcode's BarUtils (com.blankj:utilcode; the served 1.30.7 needs androidx, this app uses support
 * library 28): sets the activity window's status bar colour and light (dark icons) mode, and pushes a view below
 * the status bar by the bar's height (read from the framework's status_bar_height dimen).
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** light: dark icons on a light bar. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Adds the status bar's height to the view's top margin. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Each call adds the height again, so calling twice on one view doubles the offset;
        // utilcode marks the view and adds the height only once.
        lp.topMargin += getStatusBarHeight();
        view.setLayoutParams(lp);
    }

    private static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
