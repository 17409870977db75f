/*
 * Lists the two dialog kinds that a dialog producer can be assigned to.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

public enum PlayGameViewModel$DialogKind  {
		EndMatchDialog,
		InterruptMatchDialog;
	}
