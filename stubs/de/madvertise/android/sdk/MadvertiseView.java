/*
 * Stand-in for the Madvertise SDK, an ad service that is not rebuilt here: a plain view that
 * never shows an ad.
 */
package de.madvertise.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MadvertiseView extends View {

    public MadvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
