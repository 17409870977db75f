/*
 * Empty public class in the view models package, with no fields or methods.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

public class WordAreaObservable$Inspector {}
