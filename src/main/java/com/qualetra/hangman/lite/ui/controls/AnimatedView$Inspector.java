/*
 * Empty public class with no fields, methods or state of its own.
 */
package com.qualetra.hangman.lite.ui.controls;

public class AnimatedView$Inspector
{
}
