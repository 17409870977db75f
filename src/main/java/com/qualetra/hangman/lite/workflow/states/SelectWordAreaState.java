/*
 * Area-selection state: on entry it loads areas through the controller. It permits PlayGame only
 * once the area machine reports a selected area and refuses every other destination.
 */
package com.qualetra.hangman.lite.workflow.states;

import com.qualetra.hangman.lite.model.game.GameController;
import com.qualetra.hangman.lite.model.game.WordAreaMachine;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

public class SelectWordAreaState
	extends AapWorkflowState {
	private final GameController gameController;
	/**
	 * Supplied by the engine from gameController.getWordAreaMachine() when the state is created.
	 */
	private final WordAreaMachine wordAreaMachine;

	public SelectWordAreaState(
		GameController gameController,
		WordAreaMachine wordAreaMachine) {
		super(gameController);

		this.gameController = gameController;
		this.wordAreaMachine = wordAreaMachine;
	}

	@Override
	public final boolean canNavigateTo(IAapStateName destinationName) {
		boolean canNavigate;

		switch ((AdamdroidWorkflowDefinition$StateNames) destinationName) {
			case PlayGame:
				// Example: before any area is chosen, hasSelectedArea() is false, so PlayGame is
				// refused; after a choice it becomes true and the move is allowed.
				canNavigate = wordAreaMachine.hasSelectedArea();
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

		gameController.loadAreasForLanguage();
	}
}
