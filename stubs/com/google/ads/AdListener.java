/*
 * Stand-in for the AdMob SDK (com.google.ads), an ad service that is not rebuilt here: there is
 * no ad server, so every request answers that no ad came.
 */
package com.google.ads;

/**
 * Lacks the library's onPresentScreen, onDismissScreen and onLeaveApplication callbacks.
 */
public interface AdListener {

    void onFailedToReceiveAd(Ad ad, AdRequest$ErrorCode errorCode);

    /** An ad arrived. */
    void c();
}
