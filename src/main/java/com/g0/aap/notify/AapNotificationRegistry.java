/*
 * Keeps a process-wide registry, created by init and read through getInstance, that maps each
 * notifier to the list of listeners registered for it. Entity events and navigation events use two
 * separate maps. Registering and unregistering share addListener and removeListener, and notifying
 * calls every listener on the notifier's list in registration order. Duplicate registrations and
 * removals of unregistered listeners throw, and a notifier's entry is dropped once its last
 * listener goes.
 */
package com.g0.aap.notify;

import com.g0.aap.general.AapUtils;
import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.listeners.IAapNavigationPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;
import com.g0.aap.notify.notifiers.IAapNavigationPropertyNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AapNotificationRegistry {

    /**
     * Raw maps from a notifier to a non-empty List of listeners; keys are matched with the
     * notifiers' equals and hashCode.
     */
    private Map entityMap, navigationMap;

    public AapNotificationRegistry() {
        entityMap = new HashMap();
        navigationMap = new HashMap();
    }


    public final void registerEntityListener(IAapEntityPropertyListener listener, IAapEntityPropertyNotifier notifier) {
        addListener(listener, notifier, entityMap);
    }

    public final void unregisterEntityListener(IAapEntityPropertyListener listener, IAapEntityPropertyNotifier notifier) {
        removeListener(listener, notifier, entityMap);
    }

    public final void notifyEntityListeners(IAapEntityPropertyNotifier notifier) {
        if (notifier == null) {
            throw new IllegalArgumentException("Il notifier non può essere null");
        }

        // A notifier with no listeners has no entry, so the null list is skipped.
        List listeners = (List) entityMap.get(notifier);
        if (listeners != null) {
            // Each listener receives the notifier that changed.
            for (IAapEntityPropertyListener listener : (List<IAapEntityPropertyListener>)listeners) {
                listener.onEntityPropertyChanged(notifier);
            }
        }
    }


    public final void registerNavigationListener(IAapNavigationPropertyListener listener, IAapNavigationPropertyNotifier notifier) {
        addListener(listener, notifier, navigationMap);
    }

    public final void unregisterNavigationListener(IAapNavigationPropertyListener listener, IAapNavigationPropertyNotifier notifier) {
        removeListener(listener, notifier, navigationMap);
    }

    public final void notifyNavigationListeners(IAapNavigationPropertyNotifier notifier) {
        if (notifier == null) {
            throw new IllegalArgumentException("Il notifier non può essere null");
        }

        List listeners = (List) navigationMap.get(notifier);
        if (listeners != null) {
            for (IAapNavigationPropertyListener listener : (List<IAapNavigationPropertyListener>)listeners) {
                // Unlike entity listeners, navigation listeners are called without the notifier.
                listener.onNavigationPropertyChanged();
            }
        }
    }

    @Override
    public String toString() {
        try {
            return String.format("%s [entityMap= %s, navigationMap= %s]", AapUtils.toSimpleName(this), mapToString(entityMap), mapToString(navigationMap));
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * Example: one notifier N with listeners A and B gives {notifier= N, listeners= {A, B}};
     * setLength cuts the trailing ", " after the last listener and the trailing "; " after the
     * last entry.
     */
    private static String mapToString(Map map) {
        StringBuilder ret = new StringBuilder();
        ret.append('{');

        if (!map.isEmpty()) {
            for (Object objEntry : map.entrySet()) {
                Map.Entry entry = (Map.Entry)objEntry;
                ret.append("notifier= ").append(AapUtils.toSimpleName(entry.getKey())).append(", listeners= {");

                for (Object listener : (List)entry.getValue()) {
                    ret.append(AapUtils.toSimpleName(listener)).append(", ");
                }

                // This trim relies on every stored list being non-empty, which removeListener
                // keeps true by dropping emptied entries.
                ret.setLength(ret.length() - 2);
                ret.append("}; ");
            }

            ret.setLength(ret.length() - 2);
        }

        ret.append('}');
        return ret.toString();
    }

    private static void addListener(Object listener, Object notifier, Map map) {
        if (listener == null) {
            throw new IllegalArgumentException("Il listener non può essere null");
        } else if (notifier == null) {
            throw new IllegalArgumentException("Il notifier non può essere null");
        }

        // Duplicates are found with List.contains, that is by equals, and only within one
        // notifier's list, so the same listener may be registered for several notifiers.
        List listeners = (List) map.get(notifier);
        if (listeners == null) {
            listeners = new ArrayList();
            map.put(notifier, listeners);
        } else if (listeners.contains(listener)) {
            throw new IllegalStateException("Il listener (" + listener + ") è già registrato!");
        }

        listeners.add(listener);
    }

    private static void removeListener(Object listener, Object notifier, Map map) {
        if (listener == null) {
            throw new IllegalArgumentException("Il listener non può essere null");
        } else if (notifier == null) {
            throw new IllegalArgumentException("Il notifier non può essere null");
        }

        // A missing entry and an absent listener produce different messages, but both mean the
        // listener is not registered.
        List listeners = (List) map.get(notifier);
        if (listeners == null) {
            throw new IllegalStateException("Il listener (" + listener + ") non è registrato (e l'elenco è vuoto)!");
        } else if (!listeners.contains(listener)) {
            throw new IllegalStateException("Il listener (" + listener + ") non è registrato!");
        }

        listeners.remove(listener);
        // Removing the key keeps the rule that no notifier maps to an empty list.
        if (listeners.isEmpty()) {
            map.remove(notifier);
        }
    }


    private static AapNotificationRegistry instance;

    /**
     * Calling init again keeps the existing registry and its registrations.
     */
    public static synchronized void init() {
        if (instance == null) {

            instance = new AapNotificationRegistry();
        }
    }

    /**
     * Throws until init has run, which AapApplication does in its first onCreate.
     */
    public static synchronized AapNotificationRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Il registro per le notifiche non è stato ancora creato!");
        }

        return instance;
    }
}
