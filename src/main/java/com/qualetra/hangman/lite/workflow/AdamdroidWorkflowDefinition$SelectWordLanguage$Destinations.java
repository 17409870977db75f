/*
 * Lists SelectWordArea as the only destination, the one SelectWordLanguageState can approve.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapStateName;

public class AdamdroidWorkflowDefinition$SelectWordLanguage$Destinations {
	public static final IAapStateName selectWordArea =
		AdamdroidWorkflowDefinition$StateNames.SelectWordArea;
}
