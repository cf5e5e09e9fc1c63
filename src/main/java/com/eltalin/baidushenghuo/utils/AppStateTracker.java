/*
 * A lifecycle callback registered on the Application keeps one counter of started activities and
 * turns each activity's start and stop into app-level foreground and background calls on the
 * listener.
 */
package com.eltalin.baidushenghuo.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first activity starts) and when it goes to the
 * background (its last started activity stops).
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, final AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // When one activity opens another, the new one starts before the old one stops, so the
            // count goes 1, 2, 1 and never reaches 0 while moving within the app.
            private int started = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                if (started == 1) {
                    listener.appTurnIntoForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
                // Only the step down to 0 reports background, and only the step up to 1 reports
                // foreground, so each change is reported once.
                if (started == 0) {
                    listener.appTurnIntoBackGround();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
