/*
 * Recreates activities mid-flow through AppHost and checks that the match, its board and dialog,
 * and the navigation history come back unchanged. Saved state goes through AapFreezer, and the
 * last test drives it directly with SelectionTest's freeze and unfreeze helpers on Match,
 * HiddenWord and the workflow engine. The match lives in the application's game controller, so it
 * outlives each recreated activity.
 */
package com.qualetra.hangman.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;

import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.workflow.AapWorkflowEngine;
import com.qualetra.hangman.lite.model.game.HiddenWord;
import com.qualetra.hangman.lite.model.game.Match;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.ui.activities.LandingActivity;
import com.qualetra.hangman.lite.ui.activities.PlayGameActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordAreaActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordLanguageActivity;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecreationTest {

    private final AppHost host = new AppHost();

    private static Match match() {
        return Flows.app().getGameController().getMatch();
    }

    @Test
    public void aRecreatedGameComesBackAsItWasWithoutNewMatchOrSound() {
        Activity game = Flows.startMatch(host, 0, 0);
        String solution = Flows.solution();
        // The solution's first plain letter is a sure hit; two misses follow.
        Flows.guess(host, Flows.plainLetters().charAt(0));
        Flows.missLetters(host, 2);
        int[][] board = PlayMatchTest.board(game);

        Activity recreated = host.recreate();
        assertNotSame(game, recreated);
        // Same solution and error count: recreation restores the running match rather than
        // starting a new one.
        assertEquals(solution, Flows.solution());
        assertEquals(2, match().getErrors());
        // the same cells show, revealed letters now as their last frame
        int[][] restoredBoard = PlayMatchTest.board(recreated);
        for (int i = 0; i < board.length; i++) {
            assertEquals(board[i][0], restoredBoard[i][0]);
            // Revealed cells keep their background but may now show the animation's last frame, so
            // only the presence of a background is compared.
            assertEquals(board[i][1] != 0, restoredBoard[i][1] != 0);
        }
        assertEquals(R.drawable.cell_hidden, restoredBoard[1][0]);
        // The gallows shows the static stage 2 image, not its animation, and no click sound is
        // replayed.
        assertEquals(R.drawable.gallows_2, PlayMatchTest.gallows(recreated));
        assertTrue(PlayMatchTest.used(recreated, Flows.keyId(Flows.plainLetters().charAt(0))));
        assertFalse(PlayMatchTest.sounds(recreated).wasResourcePlayed(R.raw.letterclick));
        assertFalse(MatchEndTest.dialog() != null && MatchEndTest.dialog().isShowing());

        // The walk from 'a' repeats the two earlier misses, which count nothing, then adds one: 2
        // + 1 = 3 errors.
        Flows.missLetters(host, 3);
        assertEquals(3, match().getErrors());
        assertEquals(R.drawable.gallows_anim_3, PlayMatchTest.gallows(recreated));
        assertTrue(PlayMatchTest.sounds(recreated).wasResourcePlayed(R.raw.letterclick));
    }

    @Test
    public void aShowingEndDialogComesBackAndItsButtonsWork() {
        Flows.startMatch(host, 1, 1);
        Flows.missLetters(host, 6);
        MatchEndTest.press(host, R.id.matchDialogRevealButton);
        String message = MatchEndTest.message();

        host.recreate();
        // The dialog is rebuilt with the revealed-word message it had before.
        assertTrue(MatchEndTest.dialog().isShowing());
        assertEquals(message, MatchEndTest.message());
        assertEquals(Match$State.LOST, match().getState());

        Activity next = MatchEndTest.press(host, R.id.matchDialogDontExitButton);
        assertTrue(next instanceof PlayGameActivity);
        assertEquals(Match$State.RUNNING, match().getState());
    }

    @Test
    public void aRecreatedAreaScreenListsTheSameAreasAndKeepsTheHistory() {
        Flows.acceptEula(host);
        Flows.click(host, R.id.playGameButton);
        Flows.tapItem(host, R.id.languageList, 1);

        Activity areas = host.recreate();
        AdapterView<?> grid = areas.findViewById(R.id.areaGrid);
        // The recreated grid lists the four Italian areas again, so the selected language
        // survived.
        assertEquals(4, grid.getCount());
        Activity game = Flows.tapItem(host, R.id.areaGrid, 0);
        assertTrue(game instanceof PlayGameActivity);
        assertEquals("Animali", Flows.app().getGameController().getWordAreaMachine().getSelectedArea().title);

        host.back();
        // Backing out walks the whole history: areas, languages, Landing.
        assertTrue(MatchEndTest.press(host, R.id.matchDialogExitButton) instanceof SelectWordAreaActivity);
        assertTrue(host.back() instanceof SelectWordLanguageActivity);
        assertTrue(host.back() instanceof LandingActivity);
    }

    @Test
    public void stateRulesFreezerNeedsARootAndMatchWordAndHistoryRoundTrip() {
        AapFreezer freezer = new AapFreezer();
        // A freezer with no root throws on both freeze and unfreeze.
        assertThrows(IllegalStateException.class, () -> freezer.freeze(new Bundle()));
        assertThrows(IllegalStateException.class, () -> freezer.unfreeze(new Bundle()));

        Flows.startMatch(host, 0, 1);
        Match match = match();
        Flows.missLetters(host, 1);
        Bundle matchState = SelectionTest.freeze(match);
        Match restored = new Match();
        SelectionTest.unfreeze(restored, matchState);
        assertEquals(match.getSolution(), restored.getSolution());
        assertArrayEquals(match.getCurrentWord(), restored.getCurrentWord());
        assertEquals(1, restored.getErrors());
        // The last guess is restored too, so guessing it again is a repeat.
        restored.guess(match.getLastGuess());
        assertTrue(restored.isLastGuessRepeated());

        HiddenWord word = new HiddenWord("l'aia");
        word.guess('a');
        // Unfreezing replaces the word "x" with the saved one and its revealed letters.
        HiddenWord restoredWord = new HiddenWord("x");
        SelectionTest.unfreeze(restoredWord, SelectionTest.freeze(word));
        assertEquals("_'a_a", new String(restoredWord.getCurrentWord()));
        restoredWord.guess('l');
        restoredWord.guess('i');
        assertTrue(restoredWord.isSolved());

        AapWorkflowEngine engine = Flows.app().getWorkflowEngine();
        Bundle history = SelectionTest.freeze(engine);
        // start resets the history; unfreezing the saved bundle puts the language state back, so
        // navigateBack to it succeeds.
        engine.start();
        host.settle();
        SelectionTest.unfreeze(engine, history);
        assertTrue(engine.navigateBack(AdamdroidWorkflowDefinition$StateNames.SelectWordLanguage));
    }
}
