/*
 * Stand-in for the Madvertise SDK, an ad service that is not rebuilt here: a plain view that
 * never shows an ad.
 */
package de.madvertise.android.sdk;

public interface MadvertiseView$MadvertiseViewCallbackListener {

    void onError(Exception exception);

    void onIllegalHttpStatusCode(int httpStatusCode, String httpErrorMessage);

    /** An ad was loaded and shown. */
    void a_();

    /** An ad was loaded. */
    void b();
}
