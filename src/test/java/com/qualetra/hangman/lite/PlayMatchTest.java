/*
 * Plays matches through the game screen and checks what it shows: the 14-cell board, the gallows
 * image, used-key backgrounds and the sounds the view model plays. Static helpers read these from
 * views by resource id through Robolectric shadows, and the other test classes reuse them. The
 * last two tests drive HiddenWord and Match directly to pin their letter rules: separators stay
 * visible, accented variants reveal with their base letter, case is ignored and a repeated letter
 * never counts again.
 */
package com.qualetra.hangman.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetra.hangman.lite.model.game.HiddenWord;
import com.qualetra.hangman.lite.model.game.Match;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.resources.FontCache;
import com.qualetra.hangman.lite.ui.controls.AnimatedView;
import com.qualetra.hangman.lite.ui.controls.BoxedWord;
import com.qualetra.hangman.lite.ui.controls.Gallows;
import com.qualetra.hangman.lite.ui.controls.Key;
import com.qualetra.hangman.lite.ui.activities.PlayGameActivity;

import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayMatchTest {

    private final AppHost host = new AppHost();

    static ShadowSoundPool sounds(Activity game) {
        // Reads private fields by name, soundPlayer on the view model and soundPool on that, so
        // renaming either breaks every sound check.
        Object soundPlayer = ReflectionHelpers.getField(((PlayGameActivity) game).getViewModel(), "soundPlayer");
        return shadowOf((android.media.SoundPool) ReflectionHelpers.getField(soundPlayer, "soundPool"));
    }

    /** The image each board cell shows and its background, by resource id. */
    static int[][] board(Activity game) {
        BoxedWord board = game.findViewById(R.id.boxedWord);
        // The board has a fixed 14 cells in two TableRows of seven; cell i sits in row i / 7,
        // column i % 7, so cell 9 is row 1, column 2.
        int[][] cells = new int[14][];
        for (int i = 0; i < 14; i++) {
            AnimatedView cell = (AnimatedView) ((TableRow) board.getChildAt(i / 7)).getChildAt(i % 7);
            // Each entry pairs the cell's image resource with its background resource, or 0 when
            // it has no background; a revealed letter is a cell with a background.
            cells[i] = new int[] {shadowOf(cell.getDrawable()).getCreatedFromResId(),
                    cell.getBackground() == null ? 0 : shadowOf(cell.getBackground()).getCreatedFromResId()};
        }
        return cells;
    }

    static int gallows(Activity game) {
        return shadowOf(((Gallows) game.findViewById(R.id.gallows)).getDrawable()).getCreatedFromResId();
    }

    static boolean used(Activity game, int keyId) {
        // A key gets a background only once its letter has been guessed, so its presence marks a
        // used key.
        return ((Key) game.findViewById(keyId)).getBackground() != null;
    }

    static int keyBackground(Activity game, char letter) {
        return shadowOf(((Key) game.findViewById(Flows.keyId(letter))).getBackground()).getCreatedFromResId();
    }

    @Test
    public void playAMatchByTapsAndHardwareKeysUntilItIsWon() {
        // Italian food: accented words
        Activity game = Flows.startMatch(host, 1, 2);
        String solution = Flows.solution();
        int[][] cells = board(game);
        for (int i = 0; i < solution.length(); i++) {
            assertEquals(R.drawable.cell_hidden, cells[i][0]);
            assertEquals(0, cells[i][1]);
        }
        // Cells past the word's end show the empty image, not the hidden one.
        assertEquals(R.drawable.cell_empty, cells[solution.length()][0]);
        assertEquals(R.drawable.gallows_0, gallows(game));

        // a vowel shows in its accented form too
        char vowel = Flows.plainLetters().replaceAll("[^aeiou]", "").charAt(0);
        Flows.guess(host, vowel);
        assertTrue(used(game, Flows.keyId(vowel)));
        cells = board(game);
        for (int i = 0; i < solution.length(); i++) {
            // A cell matches when its NFD form starts with the vowel, so a guess of 'e' reveals
            // 'è'.
            boolean shown = java.text.Normalizer.normalize(solution.substring(i, i + 1), java.text.Normalizer.Form.NFD)
                    .charAt(0) == vowel;
            assertEquals(solution + " @" + i, shown, cells[i][1] != 0);
        }
        assertTrue(sounds(game).wasResourcePlayed(R.raw.letterclick));

        // a wrong letter, typed on a hardware keyboard, advances the gallows one stage
        char wrong = 'a';
        // The first letter from 'a' upward that is not in the solution is a sure miss.
        while (Flows.plainLetters().indexOf(wrong) >= 0) {
            wrong++;
        }
        // A hardware key goes through the same guess logic as the on-screen keys.
        host.key(KeyEvent.KEYCODE_A + (wrong - 'a'));
        assertEquals(R.drawable.gallows_anim_1, gallows(game));
        Match match = Flows.app().getGameController().getMatch();
        assertEquals(1, match.getErrors());
        // a right key and a wrong key are marked apart
        assertNotEquals(keyBackground(game, vowel), keyBackground(game, wrong));

        // a letter used before changes nothing but plays its sound
        sounds(game).clearPlayed();
        int[][] before = board(game);
        Flows.guess(host, wrong);
        assertEquals(1, match.getErrors());
        assertArrayEquals(before, board(game));
        // A repeated letter leaves board and errors as they were and plays R.raw.right instead of
        // letterclick.
        assertTrue(sounds(game).wasResourcePlayed(R.raw.right));
        assertFalse(sounds(game).wasResourcePlayed(R.raw.letterclick));

        Flows.win(host);
        assertEquals(Match$State.WON, match.getState());
        assertTrue(sounds(game).wasResourcePlayed(R.raw.won));
        // the keyboard takes no more letters
        Flows.guess(host, 'q' == wrong ? 'x' : 'q');
        assertEquals(Match$State.WON, match.getState());
        assertEquals(1, match.getErrors());
    }

    @Test
    public void sixWrongLettersLoseTheMatch() {
        Activity game = Flows.startMatch(host, 0, 0);
        Flows.missLetters(host, 5);
        Match match = Flows.app().getGameController().getMatch();
        assertEquals(Match$State.RUNNING, match.getState());
        assertEquals(R.drawable.gallows_anim_5, gallows(game));
        // This call first re-guesses the same five misses, which count as repeats, then adds a
        // sixth new one: 5 + 1 errors end the match.
        Flows.missLetters(host, 6);
        assertEquals(Match$State.LOST, match.getState());
        assertEquals(R.drawable.gallows_anim_6, gallows(game));
        assertTrue(sounds(game).wasResourcePlayed(R.raw.lose));
        // every key is marked used
        for (char letter = 'a'; letter <= 'z'; letter++) {
            assertTrue(used(game, Flows.keyId(letter)));
        }
    }

    @Test
    public void fontViewsShowTheNamedFontLoadedOnce() {
        Activity eula = host.launch();
        Typeface font = ((TextView) eula.findViewById(R.id.eulaText)).getTypeface();
        Typeface fromTheme = ((TextView) eula.findViewById(R.id.acceptEulaButton)).getTypeface();
        // The text view and the themed button share one Typeface instance loaded from assets.
        assertSame(font, fromTheme);
        assertNotEquals(Typeface.DEFAULT, font);

        FontCache cache = new FontCache(eula.getAssets());
        // The cache hands back the same instance for the same path instead of loading the file
        // again.
        assertSame(cache.loadTypeface("fonts/DejaVuSans-Bold.ttf"), cache.loadTypeface("fonts/DejaVuSans-Bold.ttf"));
    }

    @Test
    public void hiddenWordShowsSeparatorsRevealsVariantsAndCountsALetterOnce() {
        HiddenWord word = new HiddenWord("Sky-blue l'è");
        // Letters become '_', while '-', ' ' and the apostrophe stay as they are.
        assertEquals("___-____ _'_", new String(word.getCurrentWord()));
        assertTrue(word.guess('E'));
        // An upper-case guess reveals both 'e' and 'è'.
        assertEquals("___-___e _'è", new String(word.getCurrentWord()));
        // guess reports whether the letter occurs, even on a repeat.
        assertTrue(word.guess('e'));
        assertFalse(word.guess('z'));
        for (char letter : "skybu".toCharArray()) {
            word.guess(letter);
        }
        assertFalse(word.isSolved());
        // 'l' occurs twice and is the only letter left.
        word.guess('l');
        assertTrue(word.isSolved());
    }

    @Test
    public void matchCountsDistinctWrongLettersUpToSixAndRepeatsAsNothing() {
        Flows.acceptEula(host);
        Match match = new Match();
        match.start("ab");
        match.guess('z');
        // The second 'z' is a repeat, so errors stay at 1; five new misses then make six and a
        // loss.
        match.guess('z');
        assertTrue(match.isLastGuessRepeated());
        assertFalse(match.isLastGuessRight());
        assertEquals(1, match.getErrors());
        for (char letter : "cdefg".toCharArray()) {
            match.guess(letter);
        }
        assertEquals(Match$State.LOST, match.getState());

        match.start("ab");
        match.guess('a');
        match.guess('a');
        assertTrue(match.isLastGuessRepeated() && match.isLastGuessRight());
        assertEquals(Match$State.RUNNING, match.getState());
        // 'B' matches 'b', so case is ignored and the word is complete.
        match.guess('B');
        assertEquals(Match$State.WON, match.getState());
        assertEquals("ab", new String(match.getCurrentWord()));
    }
}
