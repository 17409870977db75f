package com.qualetra.hangman.lite;

/**
 * Resource id holder for raw resources; it declares no members.
 */
public final class R$raw
{	
}
