/*
 * Binds each of the six state names to the activity class whose name shares its prefix, with one
 * register call per enum constant inside define(). The engine's createState needs a matching case
 * for every name registered here. Adding a state therefore takes a new enum constant, a register
 * call here and a new switch case in the engine, or the engine's default branch produces no state
 * for it.
 */
package com.qualetra.hangman.lite.workflow;

import com.qualetra.hangman.lite.ui.activities.LandingActivity;
import com.qualetra.hangman.lite.ui.activities.PlayGameActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordAreaActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordLanguageActivity;
import com.qualetra.hangman.lite.ui.activities.ShowAppWallActivity;
import com.qualetra.hangman.lite.ui.activities.ShowEulaActivity;
import com.g0.aap.workflow.AapWorkflowDefinition;

public class AdamdroidWorkflowDefinition extends AapWorkflowDefinition {
	@Override
	public final void define() {
		register(AdamdroidWorkflowDefinition$StateNames.Landing, LandingActivity.class);

		register(AdamdroidWorkflowDefinition$StateNames.ShowEula, ShowEulaActivity.class);

		register(
			AdamdroidWorkflowDefinition$StateNames.SelectWordLanguage,
			SelectWordLanguageActivity.class
		);

		register(AdamdroidWorkflowDefinition$StateNames.SelectWordArea, SelectWordAreaActivity.class);

		register(AdamdroidWorkflowDefinition$StateNames.PlayGame, PlayGameActivity.class);

		register(AdamdroidWorkflowDefinition$StateNames.ShowAppWall, ShowAppWallActivity.class);
	}
}
