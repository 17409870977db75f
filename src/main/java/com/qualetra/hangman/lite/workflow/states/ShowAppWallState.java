/*
 * App-wall state with no outgoing moves: canNavigateTo returns false for every enum name. The
 * engine passes the GameController as its notifier.
 */
package com.qualetra.hangman.lite.workflow.states;

import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

public class ShowAppWallState
	extends AapWorkflowState {
	public ShowAppWallState(IAapEntityPropertyNotifier entityPropertyNotifier) {
		super(entityPropertyNotifier);
	}

	@Override
	public final boolean canNavigateTo(IAapStateName destinationName) {
		boolean canNavigate;

		// The cast still runs, so a non-enum name throws ClassCastException instead of returning
		// false.
		switch ((AdamdroidWorkflowDefinition$StateNames) destinationName) {
			default:
				canNavigate = false;
				break;
		}

		return canNavigate;
	}
}
