package com.qualetra.hangman.lite;

/**
 * Resource id holder for attribute resources; it declares no members.
 */
public final class R$attr
{	
}
