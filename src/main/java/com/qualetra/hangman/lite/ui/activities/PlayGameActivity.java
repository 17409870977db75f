/*
 * Hosts the game screen by binding the play_game layout to a PlayGameViewModel. It hands that view
 * model the word box, gallows, keyboard, a sound player and two dialog producers. Key releases are
 * routed to it: Back interrupts the match and other keys are tried as letter guesses. The three
 * game controls save and restore their own state alongside the activity's.
 */
package com.qualetra.hangman.lite.ui.activities;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;

import com.qualetra.hangman.lite.HangmanLiteApplication;
import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.ui.controls.BoxedWord;
import com.qualetra.hangman.lite.ui.controls.Gallows;
import com.qualetra.hangman.lite.ui.controls.Keyboard;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogProducer;
import com.qualetra.hangman.lite.ui.dialogs.producers.MatchDialogProducer;
import com.qualetra.hangman.lite.ui.effects.SoundPlayer;
import com.qualetra.hangman.lite.ui.viewmodels.PlayGameViewModel;
import com.qualetra.hangman.lite.ui.viewmodels.PlayGameViewModel$DialogKind;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.ui.activities.AapActivity;
import com.g0.aap.ui.viewmodels.AapViewModel;

import gueei.binding.Binder;

public class PlayGameActivity extends AapActivity {

    //region *** View fields ***
    private IThreeButtonDialogProducer endMatchDialog;
    /**
     * Both producers are kept so onCreateDialog can hand out their dialogs for ids 1 and 2.
     */
    private IThreeButtonDialogProducer interruptMatchDialog;

    //endregion
    private PlayGameViewModel viewModel;

    @Override
    public void onCreate(Bundle inState) {

        super.onCreate(inState);

        // viewModel is assigned only in createViewModel, so this call and those below need that
        // method to have run during super.onCreate. Binding also inflates the layout that the
        // findViewById calls below depend on.
        Binder.setAndBindContentView(this, R.layout.play_game, viewModel);

        //region Initializes the custom components

        // //// Initializes the word box
        BoxedWord boxedWord = (BoxedWord) findViewById(R.id.boxedWord);
        viewModel.setBoxedWord(boxedWord);

        // //// Initializes the gallows
        Gallows gallows = (Gallows) findViewById(R.id.gallows);
        viewModel.setGallows(gallows);

        // //// Initializes the keyboard
        Keyboard keyboard = (Keyboard) findViewById(R.id.keyboard);
        viewModel.setKeyboard(keyboard);

        // //// Initializes the sound player, with four simultaneous streams
        int maxStreams = 4;
        // Game sounds follow the media volume.
        int streamType = AudioManager.STREAM_MUSIC;
        int priority = 0;

        // The third constructor argument is the SoundPool source-quality setting, for which 0 is
        // the default.
        SoundPool soundPool = new SoundPool(maxStreams, streamType, priority);

        SoundPlayer soundPlayer = new SoundPlayer(getApplicationContext(), soundPool);
        viewModel.setSoundPlayer(soundPlayer);

        //endregion

        //region Configures the dialog producers of the View
        endMatchDialog = new MatchDialogProducer(this, 1);
        // The ids given here must equal the case labels in onCreateDialog: 1 for the end-of-match
        // dialog and 2 for the interrupt dialog.
        interruptMatchDialog = new MatchDialogProducer(this, 2);

        viewModel.setDialogProducer(endMatchDialog, PlayGameViewModel$DialogKind.EndMatchDialog);
        viewModel.setDialogProducer(interruptMatchDialog, PlayGameViewModel$DialogKind.InterruptMatchDialog);
        //endregion

        return;
    }

    @Override
    protected final AapViewModel createViewModel() {
        HangmanLiteApplication application = (HangmanLiteApplication) getApplication();
        viewModel = new PlayGameViewModel(application.getWorkflowEngine(),
                application.getGameController().getWordAreaMachine(),
                application.getGameController().getMatch(),
                application.getResourceManager());

        return viewModel;
    }

    //region OVERRIDES OF Activity

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean handled = false;

        // Back always counts as handled, so the default Back behaviour does not run and the view
        // model decides what interrupting does.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            viewModel.interruptMatch();
            handled = true;
        } else {

            // getDisplayLabel returns 0 for keys with no printable label. Keys that guessLetter does
            // not handle fall through to super.
            char c = event.getDisplayLabel();
            handled = viewModel.guessLetter(c);
        }

        // Keys that guessLetter does not take reach the default handling.
        if (!handled) {
            handled = super.onKeyUp(keyCode, event);
        }

        return handled;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Example: a request for id 2 returns interruptMatchDialog's dialog; any id other than 1
        // or 2 goes to the default implementation.
        switch (id) {
            case 1:
                dialog = this.endMatchDialog.getDialog();

                break;

            case 2:
                dialog = this.interruptMatchDialog.getDialog();

                break;

            default:
                dialog = super.onCreateDialog(id);

                break;
        }

        return dialog;
    }
    //endregion

    //region OVERRIDES OF AapActivity
    @Override
    public final void saveState(AapFreezer stateFreezer) {

        // The superclass state is written first, then each game control adds its own entries to
        // the same freezer.
        super.saveState(stateFreezer);

        //// Retrieves the ViewModel-owned views
        BoxedWord boxedWord = (BoxedWord) findViewById(R.id.boxedWord);
        Gallows gallows = (Gallows) findViewById(R.id.gallows);
        Keyboard keyboard = (Keyboard) findViewById(R.id.keyboard);

        //// Saves the state of the game View controls
        boxedWord.saveState(stateFreezer);
        gallows.saveState(stateFreezer);
        keyboard.saveState(stateFreezer);

    }

    @Override
    public final void restoreState(AapFreezer stateFreezer) {

        super.restoreState(stateFreezer);

        //// Retrieves the ViewModel-owned views
        BoxedWord boxedWord = (BoxedWord) findViewById(R.id.boxedWord);
        Gallows gallows = (Gallows) findViewById(R.id.gallows);
        Keyboard keyboard = (Keyboard) findViewById(R.id.keyboard);

        //// Restores the state of the game View controls
        boxedWord.restoreState(stateFreezer);
        gallows.restoreState(stateFreezer);
        keyboard.restoreState(stateFreezer);

    }
    //endregion

}
