/*
 * Coordinates the steps of one game across the word machines and the match it is given.
 * registerLanguages fills the language machine, and loadAreasForLanguage passes the selected
 * language to the area machine so it loads that language's areas. startMatch asks the word machine
 * for a word from the selected area and starts the match with it. These calls must run in that
 * order, with a language and then an area selected in between.
 */
package com.qualetra.hangman.lite.model.game;

import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

public class GameController implements IAapEntityPropertyNotifier
{
	private final WordLanguageMachine wordLanguageMachine;
	private final WordAreaMachine wordAreaMachine;
	private final WordMachine wordMachine;
	private final Match match;
	
	public GameController(
			final WordLanguageMachine wordLanguageMachine, 
			final WordAreaMachine wordAreaMachine, 
			final WordMachine wordMachine,
			final Match match )
	{
		assert wordLanguageMachine != null 
			: "La Word Language Machine non può essere null";
		assert wordAreaMachine != null 
			: "La Word Area Machine non può essere null";
		assert wordMachine != null : "La Word Machine non può essere null";
		assert match != null : "Il Match non può essere null";

		this.wordLanguageMachine = wordLanguageMachine;
		this.wordAreaMachine = wordAreaMachine;
		this.wordMachine = wordMachine;
		this.match = match;
	}

	public final WordLanguageMachine getWordLanguageMachine()
	{
		return wordLanguageMachine;
	}

	public final WordAreaMachine getWordAreaMachine()
	{
		return wordAreaMachine;
	}

	public final Match getMatch()
	{
		return match;
	}

	public final void registerLanguages()
	{
		wordLanguageMachine.register();
	}
	
	public final void loadAreasForLanguage()
	{
		WordLanguage language = wordLanguageMachine.getSelectedLanguage();
		wordAreaMachine.setLanguage( language );
	}
	
	public final void startMatch()
	{
		WordArea selectedArea = wordAreaMachine.getSelectedArea();
		String solution = wordMachine.pickWord( selectedArea );
		
		match.start( solution );
	}
}
