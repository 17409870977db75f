package com.qualetra.hangman.lite;

/**
 * Resource id holder for integer resources; it declares no members.
 */
public final class R$integer
{	
}
