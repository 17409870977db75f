package com.qualetra.hangman.lite;

/**
 * Resource id holder for dimension resources; it declares no members.
 */
public final class R$dimen
{	
}
