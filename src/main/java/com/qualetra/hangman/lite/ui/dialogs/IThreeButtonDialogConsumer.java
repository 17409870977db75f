/*
 * Controller side of the three-button dialog, saved and restored through the freezer;
 * clearListeners detaches every button handler.
 */
package com.qualetra.hangman.lite.ui.dialogs;

import com.qualetra.hangman.lite.model.game.Match$State;
import com.g0.aap.general.instancestate.IAapFreezable;

/**
 * Fills a three-button dialog for a match state and acts on its buttons; a dialog that was
 * showing is brought back by restoreState.
 */
public interface IThreeButtonDialogConsumer extends IAapFreezable
{
	void show(Match$State state);

	void clearListeners();

	boolean isDialogShowing();
}
