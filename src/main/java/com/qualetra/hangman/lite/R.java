package com.qualetra.hangman.lite;

/**
 * Stores all the android resources of the application
 */
public final class R
{	
}
