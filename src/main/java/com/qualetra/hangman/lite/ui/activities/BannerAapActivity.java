package com.qualetra.hangman.lite.ui.activities;

import android.util.Log;

import com.g0.aap.ui.activities.AapActivity;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest$ErrorCode;
import com.google.ads.AdView;

import de.madvertise.android.sdk.MadvertiseView;
import de.madvertise.android.sdk.MadvertiseView$MadvertiseViewCallbackListener;

/**
 * Base for screens carrying a Madvertise and an AdMob banner. Subclasses pass the two view ids to
 * bindViews after setting their layout.
 */
public abstract class BannerAapActivity extends AapActivity implements AdListener,
        MadvertiseView$MadvertiseViewCallbackListener {

    /**
     * getClass() resolves to the concrete subclass, so each screen logs under its own tag, e.g.
     * "BC.SelectWordAreaActivity".
     */
    protected final String logTag = "BC." + getClass().getSimpleName();
    //region *** Protected members ***
    protected MadvertiseView madvertiseView;
    protected AdView adView;
    //endregion

    //region *** MadvertiseViewCallbackListener methods ***
    @Override
    public final void onError(Exception exception) {
        Log.w(logTag, "Madvertise onError, exception: " + exception.toString());
    }

    @Override
    public final void onIllegalHttpStatusCode(int httpStatusCode, String httpErrorMessage) {
        Log.w(logTag, String.format(
                "Madvertise onIllegalHttpStatusCode, statusCode: %d, message: '%s'",
                httpStatusCode,
                httpErrorMessage));
    }

    @Override
    public final void a_() {
        // Calls onResume() directly, outside the Android lifecycle, so everything a subclass does
        // in onResume runs again here.
        onResume();
    }

    //endregion

    //region *** AdMob listener methods ***
    @Override
    public final void onFailedToReceiveAd(Ad ad, AdRequest$ErrorCode errorCode) {
        Log.w(logTag, String.format("AdMob onFailedToReceiveAd, ad: %s, errorCode: '%s'",
                ad.toString(),
                errorCode.toString()));
    }

    //endregion

    //region *** Protected methods ***
    protected void bindViews(int madvertiseResId, int adViewResId) {
        // At bind time, we simply cache references to the controls, since at
        // this stage no banner request has to be submitted and therefore no
        // control is ready.

        madvertiseView = (MadvertiseView) findViewById(madvertiseResId);
        // findViewById returns null when the id is not in the current layout, so this must run
        // after the content view is set.
        adView = (AdView) findViewById(adViewResId);
    }
    //endregion
}
