package com.qualetra.hangman.lite.ui.controls;

/**
 * Interfaccia x l'handler del click sui Key della Keyboard.
 */
public interface IKeyPressedEventListener
{
	/**
	 * Called from Key.onClick with the letter given to Key.configure.
	 */
	public void onKeyPressed(char keyChar);
}
