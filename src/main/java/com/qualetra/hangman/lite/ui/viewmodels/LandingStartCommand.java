/*
 * Bound click command that ignores its view and arguments and tells the landing view model's
 * workflow engine to navigate to the selectWordLanguage destination of the Landing destinations.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.view.View;

import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$Landing$Destinations;

import gueei.binding.Command;

final class LandingStartCommand extends Command {

	private LandingViewModel viewModel;

	LandingStartCommand(LandingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void a(View view, Object... args) {
		this.viewModel.workflowEngine.navigateTo(AdamdroidWorkflowDefinition$Landing$Destinations.selectWordLanguage);
		
	}

}
