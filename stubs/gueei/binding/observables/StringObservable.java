/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding.observables;

import gueei.binding.Observable;

public class StringObservable extends Observable<String> {

    public StringObservable() {
        super(String.class);
    }

    public StringObservable(String initialValue) {
        super(String.class, initialValue);
    }
}
