package com.qualetra.hangman.lite;

/**
 * Resource id holder for style resources; it declares no members.
 */
public final class R$style
{	
}
