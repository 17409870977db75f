/*
 * End-of-match variant: the message depends on WON or LOST, the middle button starts a new match,
 * and Reveal is enabled only after a loss.
 */
package com.qualetra.hangman.lite.ui.dialogs.consumers;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogProducer;
import com.qualetra.hangman.lite.ui.viewmodels.PlayGameViewModel;
import com.g0.aap.general.AapResourceManager;

/**
 * The dialog at the end of a match (WON or LOST): back to the areas, a new match, or the word
 * revealed after a loss.
 */
public class EndMatchDialogController extends MatchDialogController
{
	public EndMatchDialogController(PlayGameViewModel viewModel, AapResourceManager resourceManager,
			IThreeButtonDialogProducer dialogProducer)
	{
		super(viewModel, resourceManager, dialogProducer);
	}
	
	@Override
	final int getMessageResId(Match$State state)
	{
		// Any state other than WON gets the lost message, so this assumes it is shown only for
		// finished matches.
		return (state == Match$State.WON) ? R.string.match_dialog_won : R.string.match_dialog_lost;
	}
	
	@Override
	final int getDontExitCaptionResId()
	{
		return R.string.match_dialog_new_match;
	}
	
	@Override
	final boolean canReveal(Match$State state)
	{
		return state == Match$State.LOST;
	}
	
	@Override
	final void onDontExit()
	{
		// Runs after MatchDialogController has already dismissed the dialog.
		viewModel.goToNewMatch();
	}
}
