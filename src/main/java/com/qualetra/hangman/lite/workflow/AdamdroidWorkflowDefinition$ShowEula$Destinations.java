/*
 * No destinations are listed; ShowEulaState likewise rejects every destination name.
 */
package com.qualetra.hangman.lite.workflow;

public class AdamdroidWorkflowDefinition$ShowEula$Destinations {
}
