package com.qualetra.hangman.lite;

/**
 * Resource id holder for color resources; it declares no members.
 */
public final class R$color
{	
}
