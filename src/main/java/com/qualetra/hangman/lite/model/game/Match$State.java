/*
 * Match phases: NOT_STARTED until start, RUNNING after it, then WON or LOST as guesses come in.
 */
package com.qualetra.hangman.lite.model.game;

public enum Match$State
{
	NOT_STARTED,
	RUNNING,
	WON,
	LOST
}
