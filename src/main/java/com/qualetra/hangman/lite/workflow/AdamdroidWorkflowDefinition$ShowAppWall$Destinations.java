/*
 * No destinations are listed; ShowAppWallState likewise rejects every destination.
 */
package com.qualetra.hangman.lite.workflow;

public class AdamdroidWorkflowDefinition$ShowAppWall$Destinations {
}
