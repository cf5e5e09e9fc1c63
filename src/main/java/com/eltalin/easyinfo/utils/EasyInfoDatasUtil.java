/*
 * Stores one classifieds setting in the app's preferences file. Any caller can use it, since it
 * goes through the application instance.
 */
package com.eltalin.easyinfo.utils;

import com.eltalin.baidushenghuo.appConfig.MyApplication;
import com.eltalin.baidushenghuo.utils.SharePreferenceUtils;

/**
 * Settings of the local-information (classifieds) part of the app, kept under its own keys
 * ("easyinfo_...") in the app's preferences file.
 */
public class EasyInfoDatasUtil {

    /** Whether the classifieds part manages item styles. */
    public static void puthasStyleManage(boolean hasStyleManage) {
        // The flag is stored as the string "1" or "0", not as a boolean, so readers must compare
        // strings.
        new SharePreferenceUtils(MyApplication.getInstance()).putString("easyinfo_hasStyleManage", hasStyleManage ? "1" : "0");
    }
}
