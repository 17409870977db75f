package com.qualetra.hangman.lite;

/**
 * Resource id holder for string resources; it declares no members.
 */
public final class R$string
{	
}
