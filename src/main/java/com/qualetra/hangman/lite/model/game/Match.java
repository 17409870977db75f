/*
 * Runs one hangman match on top of a HiddenWord. It records, for each alphabet letter, whether it
 * was tried and with what outcome, and counts wrong guesses. The state moves from NOT_STARTED to
 * RUNNING on start and to WON or LOST during guessing. start must run before guess, since
 * letterStates and hiddenWord stay null until then. Listeners in the shared notification registry
 * are notified after start, each guess and restoreState, and saveState and restoreState carry the
 * whole match, hidden word included, through the freezer's bundle.
 */
package com.qualetra.hangman.lite.model.game;

import android.os.Bundle;

import com.qualetra.hangman.lite.resources.LatinAlphabet;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

import java.util.Arrays;

public class Match implements 
		IAapFreezable, IAapEntityPropertyNotifier
{
	private final AapNotificationRegistry notificationRegistry = AapNotificationRegistry.getInstance();
	
	/**
	 * letterStates is indexed by position in this string, so its length sets the array size in
	 * start.
	 */
	private final String alphabet =
			String.valueOf( LatinAlphabet.getLetters() );
	private Match$LetterState[] letterStates = null;
	/**
	 * -1 marks a match that was never started; start resets it to 0.
	 */
	private int errors = -1;
	
	private Match$State state = Match$State.NOT_STARTED;
	
	private char lastGuess = '\0';
	private boolean lastGuessRight = false;
	private boolean lastGuessRepeated = false;
	
	private HiddenWord hiddenWord = null;
	
	private static final String keyPrefix = Match.class.getName();
	
	public final void start( String guessWord )
	{
		assert guessWord != null : "guessWord non può essere null";
		assert guessWord.length() != 0 : "guessWord non può essere vuota";
		
		letterStates = new Match$LetterState[ alphabet.length() ];
		Arrays.fill( letterStates, Match$LetterState.NotUsed );
		errors = 0;
		
		state = Match$State.RUNNING;
		
		lastGuess = '\0';
		lastGuessRight = false;
		lastGuessRepeated = false;

		hiddenWord = new HiddenWord( guessWord );
		
		notificationRegistry.notifyEntityListeners( this );
	}
	
	public final char[] getCurrentWord()
	{
		return hiddenWord.getCurrentWord();
	}
	
	public final Match$State getState()
	{
		return state;
	}
	
	public final int getErrors()
	{
		return errors;
	}

	public final boolean isLastGuessRight()
	{
		return lastGuessRight;
	}
	
	public final boolean isLastGuessRepeated()
	{
		return lastGuessRepeated;
	}
	
	public final char getLastGuess()
	{
		return lastGuess;
	}
	
	public final String getSolution()
	{
		return hiddenWord == null 
				? null : new String( hiddenWord.getSolution() );
	}
	
	/**
	 * The lowercased character must occur in alphabet; otherwise indexOf gives -1 and the array
	 * read throws. Only a NotUsed letter reaches hiddenWord. A repeated letter only sets
	 * lastGuessRepeated and reports the earlier outcome, without touching errors. The method does
	 * not check state, so guesses made after WON or LOST are still processed.
	 */
	public final void guess( char guessedChar )
	{
		guessedChar = Character.toLowerCase( guessedChar );
		
		lastGuess = guessedChar;
		
		int guessedCharPos = alphabet.indexOf( guessedChar );
		Match$LetterState letterState = letterStates[ guessedCharPos ];
		switch ( letterState )
		{
		case NotUsed:
			boolean wasGuessed = hiddenWord.guess( guessedChar );
			lastGuessRepeated = false;
			lastGuessRight = wasGuessed;
			
			if ( wasGuessed == true )
			{
				letterStates[ guessedCharPos ] = Match$LetterState.GuessedRight;
				
				if ( hiddenWord.isSolved() == true )
				{
					state = Match$State.WON;
				}
			}
			else
			{
				letterStates[ guessedCharPos ] = Match$LetterState.GuessedWrong;

				errors++;
				// The sixth distinct wrong letter loses the match: errors goes from 0 to 6 over
				// six misses, and a repeated wrong letter is not counted again.
				if ( errors == 6 )
				{
					state = Match$State.LOST; 
				}
			}
			break;
			
		case GuessedRight:
			lastGuessRepeated = true;
			lastGuessRight = true;
			break;
				
		case GuessedWrong:
			lastGuessRepeated = true;
			lastGuessRight = false;
			break;
			
		default:
			assert false : "Lo stato della lettera " + guessedChar + 
				", in posizione " + guessedCharPos + ", non è riconosciuto: " + 
				letterState.name();
			break;
		}

		notificationRegistry.notifyEntityListeners( this );
	}
	
	@Override
	public final void saveState( AapFreezer freezer )
	{
		// letterStates and hiddenWord are null before start, so flags record whether each was
		// written, and restoreState reads each one only when it is present.
		boolean hasHiddenWord = ( this.hiddenWord != null );
		boolean hasLetterStates = ( letterStates != null );
		
		Bundle outState = freezer.getBundle();
		
		outState.putString( keyPrefix + "_state", state.name() );
		outState.putInt( keyPrefix + "_nrOfErrors", errors );
		outState.putBoolean( keyPrefix + "_isLastGuessRight", lastGuessRight);
		outState.putBoolean( keyPrefix + "_isLastGuessRepeated", lastGuessRepeated);
		outState.putChar( keyPrefix + "_lastGuess", lastGuess );
		
		outState.putBoolean( keyPrefix + "hasLetterStates", hasLetterStates );
		if (hasLetterStates == true) 
		{
			final int nrOfLetterStates = letterStates.length; 
			// Enum values are stored by name and mapped back with valueOf, so renaming a
			// Match$LetterState or Match$State constant makes older saved bundles fail to restore.
			String[] letterStatesAsStringArray = new String[ nrOfLetterStates ];
			for ( int memberIndex = 0; memberIndex < nrOfLetterStates;
				memberIndex++ )
			{
				letterStatesAsStringArray[ memberIndex ] = 
					letterStates[ memberIndex ].name();
			}
			
			outState.putStringArray( keyPrefix + "_letterStates",
				letterStatesAsStringArray );
		}
		
		outState.putBoolean( keyPrefix + "hasHiddenWord", hasHiddenWord );
		if (hasHiddenWord == true) 
		{
			// HiddenWord writes its keys into the same bundle under its own class-name prefix.
			hiddenWord.saveState( freezer );
		}
	}
	
	@Override
	public final void restoreState( AapFreezer freezer )
	{
		Bundle savedState = freezer.getBundle();
		
		state = Match$State.valueOf( savedState.getString( keyPrefix + "_state" ) );
		errors = savedState.getInt( keyPrefix + "_nrOfErrors" );
		lastGuessRight = savedState.getBoolean( keyPrefix + "_isLastGuessRight");
		lastGuessRepeated = savedState.getBoolean( keyPrefix + "_isLastGuessRepeated");
		lastGuess = savedState.getChar( keyPrefix + "_lastGuess" );
		
		boolean hasLetterStates = savedState.getBoolean( keyPrefix + "hasLetterStates" );
		if ( hasLetterStates == true ) 
		{
			String[] lettersStatesAsStringArray = savedState.getStringArray( keyPrefix + "_letterStates" );
			int nrOfLettersStates = lettersStatesAsStringArray.length;
			letterStates = new Match$LetterState[ nrOfLettersStates ];
			for ( int memberIndex = 0; memberIndex < nrOfLettersStates;
				memberIndex++ )
			{
				letterStates[ memberIndex ] = 
					Match$LetterState.valueOf( lettersStatesAsStringArray[ memberIndex ] );
			}
		}
		
		boolean hasHiddenWord = savedState.getBoolean( keyPrefix + "hasHiddenWord" );
		if ( hasHiddenWord == true ) 
		{
			// restoreState on the next line sets the solution, mask and count of this HiddenWord
			// from the bundle.
			hiddenWord = new HiddenWord( "Dummy" );
			hiddenWord.restoreState( freezer );
		}
		
		notificationRegistry.notifyEntityListeners( this );
	}
}
