/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualetra.hangman.lite.ui.effects;

public class SoundPlayer$Inspector {
}
