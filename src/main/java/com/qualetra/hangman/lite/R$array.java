package com.qualetra.hangman.lite;

/**
 * Resource id holder for array resources; it declares no members.
 */
public final class R$array
{	
}
