/*
 * Interrupt variant: one fixed message whatever the state, a stay button that only closes the
 * dialog, and Reveal always disabled so the word cannot be shown mid-match.
 */
package com.qualetra.hangman.lite.ui.dialogs.consumers;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogProducer;
import com.qualetra.hangman.lite.ui.viewmodels.PlayGameViewModel;
import com.g0.aap.general.AapResourceManager;

/**
 * The dialog for Back during a running match: leave to the areas, or stay and play on.
 */
public class InterruptMatchDialogController extends MatchDialogController
{
	public InterruptMatchDialogController(PlayGameViewModel viewModel, AapResourceManager resourceManager,
			IThreeButtonDialogProducer dialogProducer)
	{
		super(viewModel, resourceManager, dialogProducer);
	}
	
	@Override
	final int getMessageResId(Match$State state)
	{
		// The state is ignored: every running-match dialog uses this text.
		return R.string.match_dialog_interrupt;
	}
	
	@Override
	final int getDontExitCaptionResId()
	{
		return R.string.match_dialog_stay;
	}
	
	@Override
	final boolean canReveal(Match$State state)
	{
		// Disables Reveal for every state, since show passes this value straight to
		// setButtonEnabled.
		return false;
	}
	
	@Override
	final void onDontExit()
	{
		// The dialog is already dismissed: the match goes on.
	}
}
