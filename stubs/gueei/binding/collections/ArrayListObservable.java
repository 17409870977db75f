/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding.collections;

import gueei.binding.IObservableCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Only add and clear change the list here, whereas the library's ArrayListObservable implements
 * the full java.util.List.
 */
public class ArrayListObservable<T> implements IObservableCollection<T> {

    private final Class<T> type;
    private final List<T> items = new ArrayList<T>();
    private final List<Runnable> observers = new ArrayList<Runnable>();

    public ArrayListObservable(Class<T> type) {
        this.type = type;
    }

    public void add(T item) {
        items.add(type.cast(item));
        changed();
    }

    public void clear() {
        items.clear();
        changed();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T b(int position) {
        return items.get(position);
    }

    @Override
    public void subscribe(Runnable observer) {
        observers.add(observer);
    }

    private void changed() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
