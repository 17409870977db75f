/*
 * Ties a PlayGameViewModel to entity change notifications: the listener keeps the view model given
 * at construction and calls back into it each time a notifier it is registered with reports a
 * change.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

/**
 * Forwards each change notification, with its notifier, to onWordAreaChanged.
 */
final class PlayGameListener implements IAapEntityPropertyListener {

	private PlayGameViewModel viewModel;
	
	PlayGameListener(PlayGameViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onEntityPropertyChanged(IAapEntityPropertyNotifier notifier) {
		this.viewModel.onWordAreaChanged(notifier);
	}

}
