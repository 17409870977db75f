/*
 * Bound click command that ignores its view and arguments and asks the landing view model to show
 * the raw help resource text.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.view.View;

import com.qualetra.hangman.lite.R;

import gueei.binding.Command;

final class LandingHelpCommand extends Command {

	private LandingViewModel viewModel;

	LandingHelpCommand(LandingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void a(View view, Object... args) {
        this.viewModel.showRawText(R.raw.help);			
		
	}

}
