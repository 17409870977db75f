/*
 * Marker for the Landing state definition; it declares no members.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapWorkflowStateDefinition;

public class AdamdroidWorkflowDefinition$Landing
	implements IAapWorkflowStateDefinition {
}
