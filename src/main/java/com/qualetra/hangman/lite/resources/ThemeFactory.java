/*
 * Declares an abstract class with no members, so it can only be extended.
 */
package com.qualetra.hangman.lite.resources;

public abstract class ThemeFactory {
}
