/*
 * Landing state: it allows moving to ShowEula, SelectWordLanguage or ShowAppWall and refuses every
 * other destination.
 */
package com.qualetra.hangman.lite.workflow.states;

import com.qualetra.hangman.lite.model.settings.SettingsRepository;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

public class LandingState
	extends AapWorkflowState {
	public LandingState(
		SettingsRepository settingsRepository) {
		super(settingsRepository);
	}

	@Override
	public final boolean canNavigateTo(IAapStateName destinationName) {
		boolean canNavigate;

		// Example: canNavigateTo(PlayGame) or canNavigateTo(Landing) falls to default and returns
		// false; a null name throws NullPointerException at the switch.
		switch ((AdamdroidWorkflowDefinition$StateNames) destinationName) {
			case ShowEula:
			case SelectWordLanguage:
			case ShowAppWall:
				canNavigate = true;
				break;

			default:
				canNavigate = false;
				break;
		}

		return canNavigate;
	}
}
