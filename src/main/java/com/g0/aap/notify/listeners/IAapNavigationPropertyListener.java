/*
 * Callback with no arguments, run when a watched navigation notifier fires.
 */
package com.g0.aap.notify.listeners;

/**
 * Told by AapNotificationRegistry when a navigation notifier it listens to fires.
 */
public interface IAapNavigationPropertyListener {

    void onNavigationPropertyChanged();
}
