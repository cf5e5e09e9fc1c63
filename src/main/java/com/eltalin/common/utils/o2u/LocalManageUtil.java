/*
 * Resolves and applies the app's language. The pick is stored as an int, where 0 or any
 * out-of-range value means follow the device. setLocal builds a localised context for a new
 * activity, while setApplicationLanguage rewrites the application's resources. saveSelectLanguage
 * stores the pick and then applies it at once.
 */
package com.eltalin.common.utils.o2u;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;

import java.util.Locale;

/**
 * The app's language: the one picked in LanguageActivity (saveSelectLanguage), or the system's
 * language (0, the default). The pick is kept in the app's preferences file.
 */
public class LocalManageUtil {

    /**
     * Preference key of the pick, which is read with a default of 0.
     */
    private static final String SELECT_LANGUAGE = "selectLanguage";

    /** The language of each pick: 1 Chinese, 2 English, 3 Khmer, 4 Lao, 5 Uyghur, 6 Japanese, 7 Malay, 8 Italian, 9 German, 10 Tibetan. */
    private static final String[] LANGUAGES = {null, "zh", "en", "km", "lo", "ug", "ja", "ms", "it", "de", "bo"};

    private static SharedPreferences prefs(Context context) {
        // This is the same preferences file that SharePreferenceUtils uses.
        return context.getSharedPreferences(SharePreferenceUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Nothing to keep: pick 0 reads the device's own language each time. */
    public static void saveSystemCurrentLanguage(Context context) {
    }

    public static void saveSelectLanguage(Context context, int select) {
        // apply writes to disk asynchronously, but the in-memory value is visible at once, so the
        // next line already reads the new pick.
        prefs(context).edit().putInt(SELECT_LANGUAGE, select).apply();
        setApplicationLanguage(context);
    }

    public static Locale getSetLanguageLocale(Context context) {
        int select = prefs(context).getInt(SELECT_LANGUAGE, 0);
        // Picks below 1 or from 11 up fall back to the device language. Pick 1 maps to
        // Locale.SIMPLIFIED_CHINESE, which carries the region; pick 2 gives new Locale("en").
        if (select > 0 && select < LANGUAGES.length) {
            return select == 1 ? Locale.SIMPLIFIED_CHINESE : new Locale(LANGUAGES[select]);
        }
        return systemLocale();
    }

    /** A context whose resources use the app's language (for attachBaseContext). */
    public static Context setLocal(Context context) {
        // The configuration is copied, so the context's own configuration is left as it is.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getSetLanguageLocale(context));
        return context.createConfigurationContext(configuration);
    }

    /** Applies the app's language to the application's own resources. */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        // Here the live configuration object is changed in place and then pushed back with
        // updateConfiguration.
        Configuration configuration = resources.getConfiguration();
        Locale locale = getSetLanguageLocale(context);
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and above, the default LocaleList is set too, so it agrees with the
            // app's language.
            LocaleList.setDefault(new LocaleList(locale));
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** After a system configuration change, keeps the app's own language. */
    public static void onConfigurationChanged(Context context) {
        setApplicationLanguage(context);
    }

    private static Locale systemLocale() {
        // Resources.getSystem() reports the device language, not the app's override, so pick 0
        // keeps following the device.
        Configuration configuration = Resources.getSystem().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
    }
}
