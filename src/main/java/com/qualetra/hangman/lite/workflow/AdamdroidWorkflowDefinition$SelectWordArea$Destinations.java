/*
 * Lists PlayGame as the only destination, the one SelectWordAreaState can approve.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapStateName;

public class AdamdroidWorkflowDefinition$SelectWordArea$Destinations {
	public static final IAapStateName playGame =
		AdamdroidWorkflowDefinition$StateNames.PlayGame;
}
