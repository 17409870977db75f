/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding.observables;

import gueei.binding.Observable;

public class BooleanObservable extends Observable<Boolean> {

    public BooleanObservable(Boolean initialValue) {
        super(Boolean.class, initialValue);
    }
}
