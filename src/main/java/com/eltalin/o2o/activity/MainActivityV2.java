/*
 * Gives the main screen a second class name and adds a full restart.
 */
package com.eltalin.o2o.activity;

import android.app.Activity;
import android.content.Intent;

import com.eltalin.baidushenghuo.activity.MainActivity;

/**
 * The main tab screen under the name the o2o screens use.
 */
public class MainActivityV2 extends MainActivity {

    /** The platform's page style, once known; null until then. */
    public static Integer SYS_STYLE;

    /** Opens the main screen afresh (e.g. after a language change), closing the screens before it. */
    public static void reStart(Activity activity) {
        Intent intent = new Intent(activity, MainActivityV2.class);
        // CLEAR_TASK with NEW_TASK empties the whole task before the main screen starts; finish
        // then closes the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
