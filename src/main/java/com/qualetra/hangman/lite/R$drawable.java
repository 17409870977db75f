package com.qualetra.hangman.lite;

/**
 * Resource id holder for drawable resources; it declares no members.
 */
public final class R$drawable
{	
}
