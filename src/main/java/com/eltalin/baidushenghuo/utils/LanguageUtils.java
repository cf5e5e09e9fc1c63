/*
 * Takes a JSON object keyed by language code and returns the text for the language saved under
 * "sameLanguage", with "cn" when none is saved. The one-argument form passes
 * MyApplication.getInstance() as the context.
 */
package com.eltalin.baidushenghuo.utils;

import android.content.Context;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Texts kept in several languages as JSON ({"cn":"...","en":"..."}): the one of the chosen language.
 */
public class LanguageUtils {

    public static String getGsonString(String langJson, Context context) {
        String language = new SharePreferenceUtils(context).getString("sameLanguage", "cn");
        try {
            // Null, malformed or non-object JSON makes the parse or the lookup throw, and the
            // result is "". A language key that is missing also gives "". Gson reads numbers as
            // doubles, so a value of 1 comes back as "1.0".
            Map<?, ?> texts = new Gson().fromJson(langJson, Map.class);
            Object text = texts.get(language);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getGsonString(String langJson) {
        return getGsonString(langJson, MyApplication.getInstance());
    }
}
