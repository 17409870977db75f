/*
 * Builds the state object for a given name and wires it to the GameController or
 * SettingsRepository passed in at construction. createState makes a fresh instance on every call.
 * The two selection states also receive the word-language or word-area machine that the controller
 * returns at that moment.
 */
package com.qualetra.hangman.lite.workflow;

import com.qualetra.hangman.lite.model.game.GameController;
import com.qualetra.hangman.lite.model.settings.SettingsRepository;
import com.qualetra.hangman.lite.workflow.states.LandingState;
import com.qualetra.hangman.lite.workflow.states.PlayGameState;
import com.qualetra.hangman.lite.workflow.states.SelectWordAreaState;
import com.qualetra.hangman.lite.workflow.states.SelectWordLanguageState;
import com.qualetra.hangman.lite.workflow.states.ShowAppWallState;
import com.qualetra.hangman.lite.workflow.states.ShowEulaState;
import com.g0.aap.workflow.AapWorkflowDefinition;
import com.g0.aap.workflow.AapWorkflowEngine;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

public class AdamdroidWorkflowEngine
	extends AapWorkflowEngine {
	/**
	 * Shared by every state except Landing; ShowEula and ShowAppWall receive it as their
	 * IAapEntityPropertyNotifier.
	 */
	private final GameController gameController;
	/**
	 * Only LandingState receives this.
	 */
	private final SettingsRepository settingsRepository;

	public AdamdroidWorkflowEngine(
		AapWorkflowDefinition workflowDefinition,
		GameController gameController,
		SettingsRepository settingsRepository) {
		super(workflowDefinition);

		this.gameController = gameController;
		this.settingsRepository = settingsRepository;
	}

	@Override
	protected final AapWorkflowState createState(IAapStateName stateName) {
		AapWorkflowState result;
		// A name that is not this enum throws ClassCastException, and a null name throws
		// NullPointerException, before any case runs.
		switch ((AdamdroidWorkflowDefinition$StateNames) stateName) {
			case Landing: {
				result = new LandingState(settingsRepository);
				break;
			}

			case ShowEula: {
				result = new ShowEulaState(gameController);
				break;
			}

			case SelectWordLanguage: {
				result = new SelectWordLanguageState(
					gameController,
					gameController.getWordLanguageMachine()
				);
				break;
			}

			case SelectWordArea: {
				result = new SelectWordAreaState(
					gameController,
					gameController.getWordAreaMachine()
				);
				break;
			}

			case PlayGame: {
				result = new PlayGameState(gameController);
				break;
			}

			case ShowAppWall: {
				result = new ShowAppWallState(gameController);
				break;
			}

			// Every constant has a case, so this is reached only by a constant added without one;
			// with assertions off it returns null.
			default:
				assert false : "State name non riconosciuto: " + stateName;
				result = null;
				break;
		}

		return result;
	}
}
