package com.qualetra.hangman.lite.ui.activities;

import android.util.Log;
import android.view.View;

import com.google.ads.AdRequest;

/**
 * Shows only the AdMob banner. The Madvertise view is hidden and disabled.
 */
public abstract class AdmobOnlyBannerAapActivity extends BannerAapActivity {

    //region *** Protected members ***
    @Override
    protected final void bindViews(int madvertiseResId, int adViewResId) {

        // super caches both views; the calls below dereference them, so this call must come first.
        super.bindViews(madvertiseResId, adViewResId);

        // Hide both Views by default
        madvertiseView.setVisibility(View.GONE);
        // The AdMob banner stays GONE until c() sets it VISIBLE.
        adView.setVisibility(View.GONE);

        // In ONLY AdMob mode, also MadvertiseView must be disabled
        madvertiseView.setEnabled(false);

        // Always set myself as listener to AdMob activity events
        adView.setAdListener(this);

        // Requests an AdMob banner
        AdRequest request = new AdRequest();
        // The listener is set before loadAd, so this request's callbacks reach this activity.
        adView.loadAd(request);
    }
    //endregion

    //region *** MadvertiseViewCallbackListener methods ***
    @Override
    public final void b() {
        // Madvertise view should be disabled, thus we should NEVER reach this
        // callback

        Log.w(logTag, "Madvertise onload invocato, ma non utilizzato");
        return;
    }

    //endregion

    @Override
    public final void c() {
        // Just shows the adView banner
        assert adView != null : "La AdMob View non può essere null";

        adView.setVisibility(View.VISIBLE);
    }
}
