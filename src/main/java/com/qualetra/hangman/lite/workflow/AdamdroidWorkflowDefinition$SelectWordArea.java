/*
 * Marker for the SelectWordArea state definition; it declares no members.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapWorkflowStateDefinition;

public class AdamdroidWorkflowDefinition$SelectWordArea
	implements IAapWorkflowStateDefinition {
}
