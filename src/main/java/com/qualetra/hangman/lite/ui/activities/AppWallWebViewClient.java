/*
 * WebView client for the app wall screen: it toggles the activity's placeholder view around page
 * loads and decides which links the view follows.
 */
package com.qualetra.hangman.lite.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the app wall's loading label while a page loads. Web links stay in the view; any other
 * link (such as market:) is handed to the system.
 */
public class AppWallWebViewClient extends WebViewClient {

    private final ShowAppWallActivity activity;

    public AppWallWebViewClient(ShowAppWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.placeholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.placeholderView.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme check ignores case, so HTTPS stays in the view; a link with no scheme gives
        // null and is handed to the system. Returning false lets the WebView load the page itself.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }
}
