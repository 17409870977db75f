/*
 * Identifies the dialog's buttons; MatchDialogController loops over values() to set listeners.
 */
package com.qualetra.hangman.lite.ui.dialogs;

/**
 * The three buttons of a match dialog.
 */
public enum ButtonName
{
	Exit,
	DontExit,
	Reveal
}
