package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapStateName;

/**
 * Mirrors PlayGameState: back to Landing, or PlayGame itself; selectWordArea is reached going back
 * along the history.
 */
public class AdamdroidWorkflowDefinition$PlayGame$Destinations {
	public static final IAapStateName landing =
		AdamdroidWorkflowDefinition$StateNames.Landing;
	public static final IAapStateName playGame =
		AdamdroidWorkflowDefinition$StateNames.PlayGame;
	public static final IAapStateName selectWordArea =
		AdamdroidWorkflowDefinition$StateNames.SelectWordArea;
}
