/*
 * Marker for the ShowEula state definition; it declares no members.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapWorkflowStateDefinition;

public class AdamdroidWorkflowDefinition$ShowEula
	implements IAapWorkflowStateDefinition {
}
