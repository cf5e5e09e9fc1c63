/*
 * Helpers that change the status bar of a given activity's window.
 */
package com.eltalin.o2o.app;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar looks.
 */
public class SystemBarTintManagerV2 {

    /** Lets the screen draw under a see-through status bar. */
    public static void setTranslucentStatus(Activity activity) {
        // With this flag the content is laid out under the status bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** colorResId: a colour resource; dark: dark status bar icons (for a light colour). */
    public static void setStatusBarColor(int colorResId, boolean dark, Activity activity) {
        // Window.setStatusBarColor exists from API 21.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorResId));
        // The light status bar flag exists from API 23, so older devices keep the default icons.
        // With dark false the icons are left as they are.
        if (dark && Build.VERSION.SDK_INT >= 23) {
            // setSystemUiVisibility replaces the whole flag set, so any other system UI flags set
            // earlier are cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
