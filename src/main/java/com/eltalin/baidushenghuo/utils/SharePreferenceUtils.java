/*
 * Keeps one private SharedPreferences file behind a static field and offers string and int reads
 * and string writes on it. All instances share that field, so every call uses the file bound by
 * the most recent constructor. At least one instance must exist before any get or put is called.
 */
package com.eltalin.baidushenghuo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Making an instance also (re)binds the static file that
 * SharePreferenceMethodUtils reads and writes, so both always use the same SharedPreferences.
 */
public class SharePreferenceUtils {

    public static final String FILE_NAME = "o2o_share_data";

    static SharedPreferences preferences;

    public SharePreferenceUtils(Context context) {
        // The application context is used so that the static field does not hold an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after this returns the new value.
        preferences.edit().putString(key, value).apply();
    }
}
