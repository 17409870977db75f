package com.g0.aap.notify.notifiers;

/**
 * Marks an entity whose changes AapNotificationRegistry passes to its listeners.
 */
public interface IAapEntityPropertyNotifier {
}
