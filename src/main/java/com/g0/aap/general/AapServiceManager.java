/*
 * Holds the context passed at construction, which the application supplies as its application
 * context; apart from toString it has no methods.
 */
package com.g0.aap.general;

import android.content.Context;

public class AapServiceManager {

    private final Context context;

    public AapServiceManager(Context context) {
        this.context = context;
    }


    @Override
    public String toString() {
        try {
            return String.format("%s [activityManager= %s]", AapUtils.toSimpleName(this), AapUtils.toSimpleName(context));
        } catch (Exception e) {
            return e.toString();
        }
    }
}
