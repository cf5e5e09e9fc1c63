/*
 * Small text accessors: resource strings from a given context or the application context, and
 * trimmed TextView text.
 */
package com.common.utils;

import android.content.Context;
import android.widget.TextView;

import com.eltalin.baidushenghuo.appConfig.MyApplication;

/**
 * Texts of resources and of views.
 */
public class GetTextUtil {

    public static String getResText(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Uses the application context, so it works where no Activity is at hand.
     */
    public static String getResText(int resId) {
        return MyApplication.getInstance().getResources().getString(resId);
    }

    /** The view's text, trimmed. */
    public static String getTextViewText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
