/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * A bindable value: every set() tells the views bound to it.
 */
public class Observable<T> {

    private final Class<T> type;
    private final List<Runnable> observers = new ArrayList<Runnable>();
    private T value;

    public Observable(Class<T> type) {
        this.type = type;
    }

    public Observable(Class<T> type, T initialValue) {
        this(type);
        value = initialValue;
    }

    public T get() {
        return value;
    }

    public void set(T newValue) {
        value = type.cast(newValue);
        for (Runnable observer : new ArrayList<Runnable>(observers)) {
            observer.run();
        }
    }

    void subscribe(Runnable observer) {
        observers.add(observer);
    }
}
