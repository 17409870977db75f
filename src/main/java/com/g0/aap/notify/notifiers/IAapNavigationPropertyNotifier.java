package com.g0.aap.notify.notifiers;

/**
 * Marks a source of navigation notifications.
 */
public interface IAapNavigationPropertyNotifier {
}
