package com.qualetra.hangman.lite;

/**
 * Resource id holder for view id resources; it declares no members.
 */
public final class R$id
{	
}
