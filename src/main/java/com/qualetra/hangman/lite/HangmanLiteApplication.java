/*
 * Builds the game's shared model objects once for the whole application and hands them out to the
 * rest of the app. initComponents creates the three word machines over the same resource manager,
 * the Match, and a GameController that wires them together. It then creates the settings and
 * long-text repositories and the font cache. createWorkflowEngine passes the controller and
 * settings repository into the workflow engine, so those two fields must already be set when it
 * runs. saveState and restoreState write and read the language machine, area machine and match, in
 * the same order, through one freezer.
 */
package com.qualetra.hangman.lite;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualetra.hangman.lite.model.game.GameController;
import com.qualetra.hangman.lite.model.game.Match;
import com.qualetra.hangman.lite.model.game.WordAreaMachine;
import com.qualetra.hangman.lite.model.game.WordLanguageMachine;
import com.qualetra.hangman.lite.model.game.WordMachine;
import com.qualetra.hangman.lite.model.settings.SettingsRepository;
import com.qualetra.hangman.lite.resources.FontCache;
import com.qualetra.hangman.lite.resources.LongTextRepository;
import com.qualetra.hangman.lite.ui.controls.FontCacheFactory;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowEngine;
import com.g0.aap.AapApplication;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.workflow.AapWorkflowEngine;

public class HangmanLiteApplication extends AapApplication
{
	private WordLanguageMachine wordLanguageMachine;
	private WordAreaMachine wordAreaMachine;
	private WordMachine wordMachine;
	
	private Match match;
	
	private GameController gameController;
	
	private SettingsRepository settingsRepository;
	
	private LongTextRepository longTextRepository;
	
	@Override
	protected final void initComponents()
	{
		wordLanguageMachine = new WordLanguageMachine( getResourceManager() );
		wordAreaMachine = new WordAreaMachine( getResourceManager() );
		wordMachine = new WordMachine( getResourceManager() );
		match = new Match();
		
		gameController = new GameController( 
				wordLanguageMachine, wordAreaMachine, wordMachine, match );

		// Settings live in a private preferences file chosen by this name; another name would open
		// a different file and not see values stored under this one.
		SharedPreferences sharedPreferences = getSharedPreferences(
				"adamdroid.prefs",
				Context.MODE_PRIVATE );
		settingsRepository = new SettingsRepository( sharedPreferences );
		
		longTextRepository = new LongTextRepository( getAssets() );
		
		// The cache is handed to FontCacheFactory through a static setter rather than kept in a
		// field here.
		FontCacheFactory.setCache( new FontCache( getAssets() ) );
	}

	@Override
	protected final AapWorkflowEngine createWorkflowEngine()
	{
		AdamdroidWorkflowDefinition workflowDefinition = 
				new AdamdroidWorkflowDefinition();
		
		return new AdamdroidWorkflowEngine( 
				workflowDefinition, gameController, settingsRepository );
	}
	
	/**
	 * With assertions disabled the check is skipped, and null is returned if initComponents has
	 * not run yet.
	 */
	public final GameController getGameController()
	{
		assert gameController != null
			: "Il game controller non è stato creato!";

		return gameController;
	}

	public final SettingsRepository getSettingsRepository()
	{
		assert settingsRepository != null 
			: "Il settings repository non è stato creato!";
	
		return settingsRepository;
	}

	public final LongTextRepository getLongTextRepository()
	{
		assert longTextRepository != null 
			: "Il longText repository non è stato creato!";
	
		return longTextRepository;
	}
	
	@Override
	public final void saveState( AapFreezer freezer )
	{
		super.saveState( freezer );

		wordLanguageMachine.saveState( freezer );
		wordAreaMachine.saveState( freezer );
		match.saveState( freezer );
	}

	@Override
	public final void restoreState( AapFreezer freezer )
	{
		super.restoreState( freezer );

		wordLanguageMachine.restoreState( freezer );
		wordAreaMachine.restoreState( freezer );
		match.restoreState( freezer );
	}
}
