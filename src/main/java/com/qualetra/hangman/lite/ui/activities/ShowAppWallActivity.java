/*
 * Shows the page whose URL comes from the app_wall_url string resource in a WebView with
 * JavaScript and built-in zoom enabled. Back walks the page history before leaving the screen.
 * There is no view model: createViewModel returns null.
 */
package com.qualetra.hangman.lite.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualetra.hangman.lite.R;
import com.g0.aap.AapApplication;
import com.g0.aap.general.AapResourceManager;
import com.g0.aap.ui.activities.AapActivity;
import com.g0.aap.ui.viewmodels.AapViewModel;

public class ShowAppWallActivity extends AapActivity {

    WebView webView;
    TextView placeholderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_app_wall);

        webView = ((WebView) findViewById(R.id.appWallWebView));
        placeholderView = ((TextView) findViewById(R.id.loadingLabel));
        // The loading label starts hidden.
        placeholderView.setVisibility(View.GONE);

        // Abilita JavaScript e i controlli di zoom del web view
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);

        webView.setWebViewClient(new AppWallWebViewClient(this));

        // Reperisce l'indirizzo della AppWall
        AapApplication application = (AapApplication) getApplication();
        AapResourceManager resourceManager = application.getResourceManager();
        String appWallUrl = resourceManager.getString(R.string.app_wall_url);

        // Carica la AppWall nel web view
        webView.loadUrl(appWallUrl);

        return;
    }

    @Override
    protected final AapViewModel createViewModel() {
        return null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;

        // Back goes to the previous page while the WebView has history. For example, after
        // following one link, the first Back returns to the wall, and the next Back, with no
        // history left, goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyUp(keyCode, event);
        }

        return handled;
    }
}
