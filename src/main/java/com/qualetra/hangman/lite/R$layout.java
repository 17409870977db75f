package com.qualetra.hangman.lite;

/**
 * Resource id holder for layout resources; it declares no members.
 */
public final class R$layout
{	
}
