/*
 * Declares an empty public class in the game package, with no members.
 */
package com.qualetra.hangman.lite.model.game;

public class HiddenWord$Inspector
{
}
