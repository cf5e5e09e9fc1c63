/*
 * Routes every link tapped inside a page back into the same WebView.
 */
package com.eltalin.common.impl;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages' own links inside the app's WebView.
 */
public class MWebViewClient extends WebViewClient {

    public MWebViewClient(Context context) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true makes the WebView handle the
        // navigation itself, instead of handing the link to another app.
        view.loadUrl(url);
        return true;
    }
}
