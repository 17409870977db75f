/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding;

/**
 * A list whose changes reach the adapters showing it.
 */
public interface IObservableCollection<T> {

    int size();

    /** The item at the given position. */
    T b(int position);

    /** Runs the observer after every change of the list. */
    void subscribe(Runnable observer);
}
