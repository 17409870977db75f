/*
 * Bound click command that records EULA acceptance in the view model's settings repository, then
 * calls start on its workflow engine.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.view.View;

import gueei.binding.Command;

final class AcceptEulaCommand extends Command {

	private ShowEulaViewModel viewModel;

	AcceptEulaCommand(ShowEulaViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void a(View view, Object... args) {
		// Stored before start runs, so anything start reads from the settings repository already
		// reflects the acceptance.
		this.viewModel.settingsRepository.acceptEula();
		this.viewModel.workflowEngine.start();
	}

}
