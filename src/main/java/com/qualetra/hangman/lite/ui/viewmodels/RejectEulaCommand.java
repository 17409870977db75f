/*
 * Bound click command that records EULA rejection in the settings repository, then calls start on
 * the workflow engine, mirroring AcceptEulaCommand.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.view.View;

import gueei.binding.Command;

final class RejectEulaCommand extends Command {

	private ShowEulaViewModel viewModel;

	RejectEulaCommand(ShowEulaViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void a(View view, Object... args) {
		this.viewModel.settingsRepository.rejectEula();
		this.viewModel.workflowEngine.start();
	}

}
