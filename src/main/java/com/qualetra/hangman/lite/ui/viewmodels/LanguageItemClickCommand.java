/*
 * Handles a click in the language list: it marks the clicked WordLanguageObservable checked,
 * passes its title to the word language machine as the selected language, then navigates the
 * workflow to selectWordArea.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.view.View;

import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$SelectWordLanguage$Destinations;

import gueei.binding.Command;

final class LanguageItemClickCommand extends Command {

	private SelectWordLanguageViewModel viewModel;
	
	LanguageItemClickCommand(SelectWordLanguageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void a(View view, Object... args) {
		// The clicked position arrives as the second argument, boxed as an Integer; a missing or
		// non-Integer value there fails here.
		int itemIdx = (Integer)args[1];
		WordLanguageObservable wordLanguage = (WordLanguageObservable)this.viewModel.language_list_items.b(itemIdx);
		wordLanguage.checked.set(Boolean.TRUE);
		String languageTitle = wordLanguage.title.get();
		this.viewModel.wordLanguageMachine.selectLanguage(languageTitle);
		this.viewModel.workflowEngine.navigateTo(AdamdroidWorkflowDefinition$SelectWordLanguage$Destinations.selectWordArea);			
	}

}
