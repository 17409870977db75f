/*
 * Holds one hangman word and the player's progress on it. The constructor lowercases the word and
 * masks each character except space, apostrophe and hyphen with an underscore, counting only
 * masked positions as letters still to find. guess reveals every position matching the letter,
 * treating a plain vowel as also matching its accented forms, and isSolved turns true once no
 * masked position is left. Both arrays are returned as copies, and saveState and restoreState move
 * all three fields through the freezer's bundle.
 */
package com.qualetra.hangman.lite.model.game;

import android.os.Bundle;

import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

public class HiddenWord implements IAapFreezable
{
	private static final char[] SEPARATORS =
		{ ' ', '\'', '-' };
	private static final char[] A_VARIANTS =
		{ 'a', 'à', 'á' };
	private static final char[] E_VARIANTS =
		{ 'e', 'è', 'é' };
	private static final char[] I_VARIANTS =
		{ 'i', 'ì', 'í', 'î' };
	private static final char[] O_VARIANTS =
		{ 'o', 'ò', 'ó' };
	private static final char[] U_VARIANTS =
		{ 'u', 'ù', 'ú' };
	
	private char[] solution;
	private char[] currentWord;
	private int remainingLetters;
	
	private static final String keyPrefix = HiddenWord.class.getName();

	public HiddenWord( String guessWord )
	{
		final char UNKNOWN_LETTER = '_';
		
		int nrOfLetters = guessWord.length();
		
		solution = guessWord.toLowerCase().toCharArray();
		currentWord = new char[ nrOfLetters ];
		
		// Example: "l'isola" has 7 characters and one apostrophe, so remainingLetters ends at 6.
		remainingLetters = nrOfLetters;
		
		for ( int solutionCharIndex = 0; 
			solutionCharIndex < nrOfLetters; solutionCharIndex++ )
		{
			char solutionChar = solution[ solutionCharIndex ];

			currentWord[ solutionCharIndex ] = UNKNOWN_LETTER; 
			
			for ( int separatorIndex = 0; separatorIndex < SEPARATORS.length;
					separatorIndex++ )
			{
				char separator = SEPARATORS[ separatorIndex ];
				if ( solutionChar == separator )
				{
					currentWord[ solutionCharIndex ] = separator;
					
					remainingLetters--;
					
					break;
				}
			}
		}
	}
	
	public final char[] getCurrentWord()
	{
		return currentWord.clone();
	}

	public final boolean isSolved()
	{
		return remainingLetters == 0;
	}
	
	public final char[] getSolution()
	{
		return solution.clone();
	}

	/**
	 * Returns true when the letter occurs anywhere in the word, even if every matching position
	 * was already revealed. Only a plain vowel pulls in its variants; guessing 'è' itself takes
	 * the default branch and matches only 'è'. Example: on "caffè", guessing 'E' lowercases to
	 * 'e', reveals the 'è' at position 4 and drops remainingLetters from 5 to 4.
	 */
	public final boolean guess( char guessedChar )
	{
		guessedChar = Character.toLowerCase( guessedChar );
		
		char[] guessVariants;
		switch( guessedChar )
		{
		case 'a':
			guessVariants = A_VARIANTS;
			break;
			
		case 'e':
			guessVariants = E_VARIANTS;
			break;
			
		case 'i':
			guessVariants = I_VARIANTS;
			break;
			
		case 'o':
			guessVariants = O_VARIANTS;
			break;
			
		case 'u':
			guessVariants = U_VARIANTS;
			break;
		
		default:
			guessVariants = new char[]{ guessedChar };
			break;
		}

		boolean wasGuessed = false;
		for ( int variantIndex = 0; variantIndex < guessVariants.length;
			variantIndex++ )
		{
			char guessVariant = guessVariants[ variantIndex ];
			
			for ( int solutionCharIndex = 0; 
				solutionCharIndex < solution.length; solutionCharIndex++ )
			{
				char solutionChar = solution[ solutionCharIndex ];
				
				if ( guessVariant == solutionChar )
				{
					if ( currentWord[ solutionCharIndex ] != solutionChar )
					{ // Una lettera che è può essere indovinata più volte, ma viene contata solo la prima volta
						currentWord[ solutionCharIndex ] = solutionChar;
						
						remainingLetters--;
					}
					
					wasGuessed = true;
				}
			}
		}
		
		return wasGuessed;
	}
	
	@Override
	public final void saveState( AapFreezer freezer )
	{
		Bundle outState = freezer.getBundle();
		
		outState.putCharArray( keyPrefix + "_solution", solution );
		outState.putCharArray( keyPrefix + "_currentWord", currentWord );
		outState.putInt( keyPrefix + "_nrOfRemainingLetters", remainingLetters );
	}
	
	@Override
	public final void restoreState( AapFreezer freezer )
	{
		Bundle savedState = freezer.getBundle();
		
		// Replaces the arrays and count set by the constructor, so this object takes on the saved
		// word whatever word it was built with.
		solution = savedState.getCharArray( keyPrefix + "_solution" );
		currentWord = savedState.getCharArray( keyPrefix + "_currentWord" );
		remainingLetters = savedState.getInt( keyPrefix + "_nrOfRemainingLetters" );
	}
}
