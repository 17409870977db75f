/*
 * Callback contract: the registry calls onEntityPropertyChanged and passes the changed entity as
 * the notifier argument.
 */
package com.g0.aap.notify.listeners;

import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

/**
 * Told by AapNotificationRegistry when an entity it listens to has changed.
 */
public interface IAapEntityPropertyListener {

    void onEntityPropertyChanged(IAapEntityPropertyNotifier notifier);
}
