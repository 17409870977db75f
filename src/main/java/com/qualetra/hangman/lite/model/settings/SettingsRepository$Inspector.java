/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualetra.hangman.lite.model.settings;

public class SettingsRepository$Inspector {
}
