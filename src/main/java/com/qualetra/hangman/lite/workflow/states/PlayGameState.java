/*
 * Play state: on entry it runs the base handling, then starts a match on the shared controller.
 * Navigation is allowed only to Landing or to PlayGame itself.
 */
package com.qualetra.hangman.lite.workflow.states;

import com.qualetra.hangman.lite.model.game.GameController;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

public class PlayGameState
	extends AapWorkflowState {
	private final GameController gameController;

	public PlayGameState(
		GameController gameController) {
		super(gameController);
		// Kept as its own field because onEnter needs the controller's startMatch.
		this.gameController = gameController;
	}

	@Override
	public final boolean canNavigateTo(IAapStateName destinationName) {
		boolean canNavigate;

		// SelectWordArea, like every other name not listed, falls to default and gives false.
		switch ((AdamdroidWorkflowDefinition$StateNames) destinationName) {
			case Landing:
			case PlayGame:
				canNavigate = true;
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

		// Runs after super.onEnter, so the match starts once the base entry handling has finished.
		gameController.startMatch();
	}
}
