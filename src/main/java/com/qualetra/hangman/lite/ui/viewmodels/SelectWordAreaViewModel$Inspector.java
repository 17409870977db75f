/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

public class SelectWordAreaViewModel$Inspector {
}
