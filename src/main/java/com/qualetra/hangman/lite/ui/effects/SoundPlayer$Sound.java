/*
 * Lists the five sounds that the sound player maps to raw resources.
 */
package com.qualetra.hangman.lite.ui.effects;

public enum SoundPlayer$Sound {
	KeyPressedSound,
	RightGuessRepeatedSound,
	WrongGuessRepeatedSound,
	WonSound,
	LostSound
}
