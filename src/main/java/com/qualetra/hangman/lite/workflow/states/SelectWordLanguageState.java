/*
 * Language-selection state: on entry it registers languages through the controller. It permits
 * SelectWordArea only once the language machine reports a chosen language and refuses everything
 * else.
 */
package com.qualetra.hangman.lite.workflow.states;

import com.qualetra.hangman.lite.model.game.GameController;
import com.qualetra.hangman.lite.model.game.WordLanguageMachine;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

public class SelectWordLanguageState
	extends AapWorkflowState {
	private final GameController gameController;
	private final WordLanguageMachine wordLanguageMachine;

	public SelectWordLanguageState(
		GameController gameController,
		WordLanguageMachine wordLanguageMachine) {
		// The base class gets the language machine here, not the controller as in
		// SelectWordAreaState.
		super(wordLanguageMachine);

		this.gameController = gameController;
		this.wordLanguageMachine = wordLanguageMachine;
	}

	@Override
	public final boolean canNavigateTo(IAapStateName destinationName) {
		boolean canNavigate;

		switch ((AdamdroidWorkflowDefinition$StateNames) destinationName) {
			case SelectWordArea:
				// Example: with no language chosen this is false, so the move to SelectWordArea is
				// refused until a selection exists.
				canNavigate = wordLanguageMachine.hasSelectedLanguage();
				break;

			default:
				canNavigate = false;
				break;
		}

		return canNavigate;
	}

	@Override
	public final void onEnter() {
		super.onEnter();

		gameController.registerLanguages();
	}
}
