package com.qualetra.hangman.lite.workflow;

import com.qualetra.hangman.lite.ui.activities.LandingActivity;
import com.qualetra.hangman.lite.ui.activities.PlayGameActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordAreaActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordLanguageActivity;
import com.qualetra.hangman.lite.ui.activities.ShowAppWallActivity;
import com.qualetra.hangman.lite.ui.activities.ShowEulaActivity;
import com.g0.aap.workflow.AapWorkflowDefinition;

/**
 * Binds each state name to the activity class that shows it. Every StateNames constant gets
 * exactly one register call here.
 */
public class AdamdroidWorkflowDefinition extends AapWorkflowDefinition {
	@Override
	public final void define() {
		new AdamdroidWorkflowDefinition$Landing();
		// A new state needs a register call here and also a case in
		// AdamdroidWorkflowEngine.createState.
		register(AdamdroidWorkflowDefinition$StateNames.Landing, LandingActivity.class);

		new AdamdroidWorkflowDefinition$ShowEula();
		register(AdamdroidWorkflowDefinition$StateNames.ShowEula, ShowEulaActivity.class);

		new AdamdroidWorkflowDefinition$SelectWordLanguage();
		register(
			AdamdroidWorkflowDefinition$StateNames.SelectWordLanguage,
			SelectWordLanguageActivity.class
		);

		new AdamdroidWorkflowDefinition$SelectWordArea();
		register(AdamdroidWorkflowDefinition$StateNames.SelectWordArea, SelectWordAreaActivity.class);

		new AdamdroidWorkflowDefinition$PlayGame();
		register(AdamdroidWorkflowDefinition$StateNames.PlayGame, PlayGameActivity.class);

		new AdamdroidWorkflowDefinition$ShowAppWall();
		register(AdamdroidWorkflowDefinition$StateNames.ShowAppWall, ShowAppWallActivity.class);
	}
}
