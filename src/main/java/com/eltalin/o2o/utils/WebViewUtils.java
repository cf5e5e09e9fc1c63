/*
 * Static helpers that open a place-picker screen or show HTML inside a dialog.
 */
package com.eltalin.o2o.utils;

import android.content.Context;
import android.content.Intent;

import com.eltalin.baidushenghuo.utils.SharePreferenceMethodUtils;
import com.eltalin.o2o.activity.common.MapAddressActivity;
import android.app.Dialog;
import android.webkit.WebView;

/**
 * Opens the app's web pages.
 */
public class WebViewUtils {

    /**
     * The map page for choosing a place. The app ships no web map, so this is the native map picker around the
     * selected point; the place comes back by CommonEvent 14.
     */
    public static void openH5Map(Context context, String type) {
        Intent intent = new Intent(context, MapAddressActivity.class);
        intent.putExtra("type", type);
        // The user's selected point is passed as the stored strings, so the picker can open around
        // it.
        intent.putExtra("lat", SharePreferenceMethodUtils.getUserSelectedLat());
        intent.putExtra("lng", SharePreferenceMethodUtils.getUserSelectedLng());
        context.startActivity(intent);
    }

    /** Shows a page of HTML (e.g. an agreement) with its title, in a dialog over the screen. */
    public static void openLocalWebView(Context context, String html, String title, String url, String type) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(title);
        WebView webView = new WebView(context);
        // With a null base URL, relative links and resources in html have no site to resolve
        // against; only the html string itself is shown.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Every call creates a new Dialog and WebView; nothing here dismisses the dialog.
        dialog.setContentView(webView);
        dialog.show();
    }
}
