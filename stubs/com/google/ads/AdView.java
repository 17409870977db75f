/*
 * Stand-in for the AdMob SDK (com.google.ads), an ad service that is not rebuilt here: there is
 * no ad server, so every request answers that no ad came.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner view. loadAd tells the listener that no ad came.
 */
public class AdView extends View implements Ad {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers NO_FILL at once, without the library's network request.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onFailedToReceiveAd(this, AdRequest$ErrorCode.NO_FILL);
        }
    }
}
