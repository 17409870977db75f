/*
 * The per-letter state Match keeps: NotUsed until a letter is tried, then GuessedRight or
 * GuessedWrong.
 */
package com.qualetra.hangman.lite.model.game;

public enum Match$LetterState
{
	NotUsed,
	GuessedRight,
	GuessedWrong
}
