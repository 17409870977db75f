/*
 * The six state names; the engine and every state cast names to this enum, so other IAapStateName
 * types throw ClassCastException.
 */
package com.qualetra.hangman.lite.workflow;

import com.g0.aap.workflow.states.IAapStateName;

public enum AdamdroidWorkflowDefinition$StateNames
	implements IAapStateName {
	Landing, ShowEula, SelectWordLanguage, SelectWordArea, PlayGame,
	ShowAppWall
}
