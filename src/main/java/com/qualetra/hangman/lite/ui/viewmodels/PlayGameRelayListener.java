/*
 * Listener that hands each property change notification, with the notifying entity, to the
 * PlayGameViewModel's onMatchChanged, so match updates reach the view model held since
 * construction.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

final class PlayGameRelayListener implements IAapEntityPropertyListener {

	private PlayGameViewModel viewModel;
	
	PlayGameRelayListener(PlayGameViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onEntityPropertyChanged(IAapEntityPropertyNotifier notifier) {
		this.viewModel.onMatchChanged(notifier);
	}

}
