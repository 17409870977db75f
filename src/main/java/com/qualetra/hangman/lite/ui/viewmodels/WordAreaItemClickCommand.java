/*
 * Bound click command that takes the clicked position from its second argument, cast to Integer,
 * and hands it to the area view model's onAreaClicked.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.view.View;

import gueei.binding.Command;

final class WordAreaItemClickCommand extends Command {
	
	private SelectWordAreaViewModel viewModel;
	
	WordAreaItemClickCommand(SelectWordAreaViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void a(View view, Object... args) {
		final int itemIdx = (Integer)args[1];
		this.viewModel.onAreaClicked(itemIdx);
	}

}
