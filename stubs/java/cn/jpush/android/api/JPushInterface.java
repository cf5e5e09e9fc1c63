/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): a push service that only records what
 * it was told (debug mode, init, the alias and tags of this device) and reports success to callbacks later on the
 * main looper. It registers nothing and sends nothing anywhere; no push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    static boolean debugMode;
    static boolean initialized;
    static String alias;
    static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAliasAndTags(Context context, final String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
        final Set<String> recorded = tags;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, newAlias, recorded);
                }
            }
        });
    }
}
