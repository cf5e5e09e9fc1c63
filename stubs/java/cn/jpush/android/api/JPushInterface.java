/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): a push service that registers nothing
 * and sends nothing anywhere; setting the alias and tags reports success to the callback later on the main
 * looper. No push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * The flag is ignored in this stub, unlike JPush, where true turns on the SDK's debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
