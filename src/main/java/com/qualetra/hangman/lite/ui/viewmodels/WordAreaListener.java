/*
 * Listener that passes each property change notification, with its notifier, to the
 * SelectWordAreaViewModel's onWordAreasChanged, so model updates reach the view model it holds.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

final class WordAreaListener implements IAapEntityPropertyListener {

	private SelectWordAreaViewModel viewModel;
	
	WordAreaListener(SelectWordAreaViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onEntityPropertyChanged(IAapEntityPropertyNotifier notifier) {
		this.viewModel.onWordAreasChanged(notifier);
	}

}
