/*
 * Names the three states reachable from Landing, each an alias of a StateNames constant;
 * LandingState.canNavigateTo accepts exactly these three and no other.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapStateName;

public class AdamdroidWorkflowDefinition$Landing$Destinations {
	public static final IAapStateName showEula =
		AdamdroidWorkflowDefinition$StateNames.ShowEula;
	public static final IAapStateName selectWordLanguage =
		AdamdroidWorkflowDefinition$StateNames.SelectWordLanguage;
	public static final IAapStateName showAppWall =
		AdamdroidWorkflowDefinition$StateNames.ShowAppWall;
}
