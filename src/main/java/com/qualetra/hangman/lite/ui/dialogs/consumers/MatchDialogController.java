/*
 * Shared logic of the match dialogs: show fills the producer with texts and listeners and opens
 * it, and onClick routes each button by view id. The state and the revealed flag are saved so
 * restoreState can rebuild the same dialog. Subclasses supply only the message, the middle
 * caption, whether Reveal is allowed and what the middle button does.
 */
package com.qualetra.hangman.lite.ui.dialogs.consumers;

import android.os.Bundle;
import android.view.View;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.ui.dialogs.ButtonName;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogConsumer;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogProducer;
import com.qualetra.hangman.lite.ui.viewmodels.PlayGameViewModel;
import com.g0.aap.general.AapResourceManager;
import com.g0.aap.general.instancestate.AapFreezer;

/**
 * Fills the match dialog for a match state: Exit goes back to the areas, the other two buttons
 * are the subclass's.
 */
abstract class MatchDialogController implements IThreeButtonDialogConsumer, View.OnClickListener
{
	final PlayGameViewModel viewModel;
	final AapResourceManager resourceManager;
	final IThreeButtonDialogProducer dialogProducer;
	
	/**
	 * Uses the runtime class name, so the End and Interrupt controllers write different bundle
	 * keys, for example one ending in EndMatchDialogController_state.
	 */
	private final String keyPrefix = getClass().getName();
	private Match$State state;
	private boolean revealed;
	
	MatchDialogController(PlayGameViewModel viewModel, AapResourceManager resourceManager,
			IThreeButtonDialogProducer dialogProducer)
	{
		this.viewModel = viewModel;
		this.resourceManager = resourceManager;
		this.dialogProducer = dialogProducer;
	}
	
	abstract int getMessageResId(Match$State state);
	
	abstract int getDontExitCaptionResId();
	
	abstract boolean canReveal(Match$State state);
	
	abstract void onDontExit();
	
	@Override
	public final void show(Match$State state)
	{
		this.state = state;
		// Each show starts unrevealed, so a reused controller does not carry the solution over
		// from an earlier match.
		this.revealed = false;
		
		dialogProducer.setMessage(resourceManager.getString(getMessageResId(state)));
		dialogProducer.setButtonText(ButtonName.Exit, resourceManager.getString(R.string.match_dialog_exit));
		dialogProducer.setButtonText(ButtonName.DontExit, resourceManager.getString(getDontExitCaptionResId()));
		dialogProducer.setButtonText(ButtonName.Reveal, resourceManager.getString(R.string.match_dialog_reveal));
		dialogProducer.setButtonEnabled(ButtonName.Reveal, canReveal(state));
		for (ButtonName name : ButtonName.values())
		{
			dialogProducer.setButtonClickListener(name, this);
		}
		dialogProducer.show();
	}
	
	@Override
	public final void onClick(View button)
	{
		// Dispatch is by view id: Exit and the middle button dismiss first, while any other id
		// reveals the solution and leaves the dialog open.
		switch (button.getId())
		{
		case R.id.matchDialogExitButton:
			dialogProducer.dismiss();
			viewModel.goToWordAreaSelection();
			break;
			
		case R.id.matchDialogDontExitButton:
			dialogProducer.dismiss();
			onDontExit();
			break;
			
		default:
			reveal();
			break;
		}
	}
	
	/**
	 * Shows the solution in the message.
	 */
	private void reveal()
	{
		revealed = true;
		// The solution is formatted into the match_dialog_solution string, replacing the whole
		// message.
		dialogProducer.setMessage(String.format(
				resourceManager.getString(R.string.match_dialog_solution), viewModel.getSolution()));
	}
	
	@Override
	public final void clearListeners()
	{
		for (ButtonName name : ButtonName.values())
		{
			dialogProducer.setButtonClickListener(name, null);
		}
	}
	
	@Override
	public final boolean isDialogShowing()
	{
		return dialogProducer.isShowing();
	}
	
	@Override
	public final void saveState(AapFreezer freezer)
	{
		Bundle bundle = freezer.getBundle();
		// Needs show to have run first; state is null before that and name() would throw.
		bundle.putString(keyPrefix + "_state", state.name());
		bundle.putBoolean(keyPrefix + "_revealed", revealed);
	}
	
	@Override
	public final void restoreState(AapFreezer freezer)
	{
		Bundle bundle = freezer.getBundle();
		// show resets revealed to false and rewrites the message, so reveal must come after it; a
		// missing flag reads as false.
		show(Match$State.valueOf(bundle.getString(keyPrefix + "_state")));
		if (bundle.getBoolean(keyPrefix + "_revealed"))
		{
			reveal();
		}
	}
}
