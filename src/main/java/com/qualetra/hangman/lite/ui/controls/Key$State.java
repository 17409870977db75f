/*
 * A key is either clickable, or disabled after a right or wrong guess.
 */
package com.qualetra.hangman.lite.ui.controls;

public enum Key$State
{
	Enabled,
	DisabledRight,
	DisabledWrong
}
