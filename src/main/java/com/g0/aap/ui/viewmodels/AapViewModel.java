/*
 * Empty lifecycle and state hooks; subclasses override only those they need, and AapActivity calls
 * none of them when createViewModel returned null.
 */
package com.g0.aap.ui.viewmodels;

import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

/**
 * Base of the view models. AapActivity passes its lifecycle on to these hooks, which do nothing
 * unless a view model overrides them.
 */
public abstract class AapViewModel implements IAapFreezable {

    public void onPause() {
    }

    /** Called on every resume that follows a pause, not on the first one. */
    public void onResume() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Saves nothing by default, so a view model that keeps state must override this and
     * restoreState as a pair.
     */
    @Override
    public void saveState(AapFreezer freezer) {
    }

    @Override
    public void restoreState(AapFreezer freezer) {
    }
}
