/*
 * Robolectric tests for the landing screen's app wall, info and help buttons, driven through
 * AppHost and Flows. They check the web view's address and loading label, and that Back moves
 * through web history before leaving. They also check which links leave the app, and that info and
 * help hand the system plain-text intents whose content matches the bundled raw files.
 */
package com.qualetra.hangman.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualetra.hangman.lite.ui.activities.LandingActivity;
import com.qualetra.hangman.lite.ui.activities.ShowAppWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppWallInfoHelpTest {

    private final AppHost host = new AppHost();

    @Test
    public void appWallLoadsItsAddressShowsLoadingAndWalksBackThroughPages() {
        Flows.acceptEula(host);
        Activity wall = Flows.click(host, R.id.appWallButton);
        assertTrue(wall instanceof ShowAppWallActivity);
        WebView web = wall.findViewById(R.id.appWallWebView);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(wall.getString(R.string.app_wall_url), shadowWeb.getLastLoadedUrl());
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("http://127.0.0.1"));

        View label = wall.findViewById(R.id.loadingLabel);
        // Page events are driven by calling the client's callbacks directly, and the label must
        // follow them.
        WebViewClient client = shadowWeb.getWebViewClient();
        client.onPageStarted(web, shadowWeb.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, label.getVisibility());
        client.onPageFinished(web, shadowWeb.getLastLoadedUrl());
        assertEquals(View.GONE, label.getVisibility());

        // a second page: the view's history holds both
        shadowWeb.pushEntryToHistory(shadowWeb.getLastLoadedUrl());
        web.loadUrl("http://127.0.0.1:8080/more.html");
        shadowWeb.pushEntryToHistory(shadowWeb.getLastLoadedUrl());
        // Two history entries let the first Back go back inside the web view, so the wall stays in
        // front with one goBack call; the second Back leaves for the landing screen and destroys
        // the wall.
        assertSame(wall, host.back());
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertTrue(host.back() instanceof LandingActivity);
        assertTrue(wall.isDestroyed());
    }

    @Test
    public void appWallKeepsWebLinksAndHandsOthersToTheSystem() {
        Flows.acceptEula(host);
        Activity wall = Flows.click(host, R.id.appWallButton);
        WebView web = wall.findViewById(R.id.appWallWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/app.html"));
        // A web link is kept by the view, so no intent reaches the host.
        assertTrue(host.externalIntents.isEmpty());
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
        // settle is needed to move the intent the client started from the shadow application's
        // queue into externalIntents.
        host.settle();
        Intent intent = host.externalIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=x", intent.getDataString());
    }

    @Test
    public void infoAndHelpOpenTheirOwnRawTexts() throws Exception {
        Activity landing = Flows.acceptEula(host);
        Flows.click(host, R.id.infoButton);
        Flows.click(host, R.id.helpButton);
        // Both texts open outside the app, so the landing screen stays in front and the intents
        // arrive in click order: info first, then help.
        assertSame(landing, host.front());
        int[] texts = {R.raw.info, R.raw.help};
        for (int i = 0; i < texts.length; i++) {
            Intent intent = host.externalIntents.get(i);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("text/plain", intent.getType());
            try (InputStream shown = landing.getContentResolver().openInputStream(intent.getData());
                    InputStream raw = landing.getResources().openRawResource(texts[i])) {
                String text = new String(shown.readAllBytes(), StandardCharsets.UTF_8);
                // The length check keeps two empty streams from passing the equality check.
                assertTrue(text.length() > 20);
                assertEquals(new String(raw.readAllBytes(), StandardCharsets.UTF_8), text);
            }
        }
    }
}
