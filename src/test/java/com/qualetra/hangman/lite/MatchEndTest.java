/*
 * Checks the end-of-match dialog and the Back key during and after a match. The helpers read
 * whichever dialog Robolectric saw created last, so tests check isShowing rather than assume it is
 * still up; press clicks one of its buttons and settles the host. Each test starts a match through
 * Flows, plays to a win, a loss or a Back press, then checks the message, the buttons and the
 * screen that follows.
 */
package com.qualetra.hangman.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.qualetra.hangman.lite.model.game.Match;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.ui.activities.PlayGameActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordAreaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchEndTest {

    private final AppHost host = new AppHost();

    static Dialog dialog() {
        // Returns the most recent dialog even after it was dismissed.
        return ShadowDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(R.id.matchDialogMessageLabel)).getText().toString();
    }

    static Activity press(AppHost host, int buttonId) {
        dialog().findViewById(buttonId).performClick();
        return host.settle();
    }

    private static Match match() {
        return Flows.app().getGameController().getMatch();
    }

    @Test
    public void afterAWinANewMatchStartsAfresh() {
        Activity game = Flows.startMatch(host, 0, 0);
        Flows.win(host);
        assertTrue(dialog().isShowing());
        assertEquals("You won!", message());
        // Reveal is enabled only after a loss; the won and leave dialogs keep it disabled.
        assertFalse(dialog().findViewById(R.id.matchDialogRevealButton).isEnabled());

        // Staying after a win replaces the game screen with a fresh one and a new match in the
        // same area, with errors, gallows and keyboard reset.
        Activity next = press(host, R.id.matchDialogDontExitButton);
        assertTrue(next instanceof PlayGameActivity);
        assertNotSame(game, next);
        assertTrue(game.isDestroyed());
        assertEquals(Match$State.RUNNING, match().getState());
        assertEquals(0, match().getErrors());
        assertEquals(R.drawable.gallows_0, PlayMatchTest.gallows(next));
        assertFalse(PlayMatchTest.used(next, Flows.keyId('a')));
        assertEquals("Animals", Flows.app().getGameController().getWordAreaMachine().getSelectedArea().title);
    }

    @Test
    public void afterALossTheWordIsRevealedThenBackToTheAreas() {
        Flows.startMatch(host, 1, 0);
        // Six distinct wrong letters end the match as lost.
        Flows.missLetters(host, 6);
        assertEquals("You lost.", message());
        assertTrue(dialog().findViewById(R.id.matchDialogRevealButton).isEnabled());
        press(host, R.id.matchDialogRevealButton);
        assertEquals("The word was: " + Flows.solution(), message());

        Activity areas = press(host, R.id.matchDialogExitButton);
        assertTrue(areas instanceof SelectWordAreaActivity);
        assertFalse(dialog().isShowing());
        // Exit returns to the area screen, leaving Landing, languages and areas on the stack.
        assertEquals(3, host.backStack().size());
    }

    @Test
    public void backDuringAMatchAsksToLeaveOrStay() {
        Activity game = Flows.startMatch(host, 0, 1);
        host.back();
        assertTrue(dialog().isShowing());
        assertEquals("Leave this match?", message());
        assertFalse(dialog().findViewById(R.id.matchDialogRevealButton).isEnabled());

        // Staying returns the very same game activity, and the match carries on from where it was.
        assertTrue(press(host, R.id.matchDialogDontExitButton) == game);
        assertFalse(dialog().isShowing());
        Flows.missLetters(host, 1);
        assertEquals(1, match().getErrors());
        assertEquals(Match$State.RUNNING, match().getState());

        host.back();
        Activity areas = press(host, R.id.matchDialogExitButton);
        assertTrue(areas instanceof SelectWordAreaActivity);
        assertTrue(game.isDestroyed());
    }

    @Test
    public void afterTheEndTypedLettersAreIgnoredAndBackGoesToTheAreas() {
        Activity game = Flows.startMatch(host, 0, 2);
        Flows.missLetters(host, 6);
        // A Back down and up pair sent to the dialog dismisses it without leaving the game.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog().isShowing());

        char wrong = 'z';
        // Searching down from 'z' finds a letter not in the solution, which would count as a miss
        // if the match still took input.
        while (Flows.plainLetters().indexOf(wrong) >= 0) {
            wrong--;
        }
        // Key codes A to Z are consecutive, so 'c' maps to KEYCODE_A + 2; the typed letter must
        // leave errors, state and the last gallows frame unchanged.
        assertTrue(host.key(KeyEvent.KEYCODE_A + (wrong - 'a')) == game);
        assertEquals(6, match().getErrors());
        assertEquals(Match$State.LOST, match().getState());
        assertEquals(R.drawable.gallows_anim_6, PlayMatchTest.gallows(game));
        assertFalse(dialog().isShowing());

        assertTrue(host.back() instanceof SelectWordAreaActivity);
    }
}
