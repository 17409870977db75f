/*
 * Callbacks a freezer makes so an object can save or restore state through its bundle.
 */
package com.g0.aap.general.instancestate;

public interface IAapFreezable {

    void saveState(AapFreezer freezer);

    void restoreState(AapFreezer freezer);
}
