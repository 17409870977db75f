/*
 * Drives the app under Robolectric the way a user would: each step taps or clicks a view on the
 * front screen, lets the main looper run, and returns what AppHost.settle reports as the new front
 * activity. Higher steps build on lower ones, so startMatch chains EULA acceptance, the play
 * button, a language row and an area cell. The match helpers read the current solution to pick
 * sure hits and sure misses, and all state lives in the one application instance.
 */
package com.qualetra.hangman.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.qualetra.hangman.lite.resources.LatinAlphabet;

import org.robolectric.RuntimeEnvironment;

import java.text.Normalizer;
import java.time.Duration;

/** What a user does, step by step, through the screens that AppHost runs. */
final class Flows {

    private Flows() {
    }

    static HangmanLiteApplication app() {
        return (HangmanLiteApplication) RuntimeEnvironment.getApplication();
    }

    static String solution() {
        return app().getGameController().getMatch().getSolution();
    }

    /** A finger tap on the view, then the app runs. */
    static Activity tap(AppHost host, View view) {
        // Coordinates are window-relative, as the root view expects, and the tap lands on the
        // view's centre.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, so the pair reads as a short tap, not a
        // long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling a second of virtual time lets posted clicks and short animations run before the
        // front screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return host.settle();
    }

    /** Taps the item at the position of the list (or grid) in front. */
    static Activity tapItem(AppHost host, int listId, int position) {
        AdapterView<?> list = host.front().findViewById(listId);
        // getChildAt counts only visible rows, so the adapter position is shifted by the first
        // visible one; the item must be on screen.
        return tap(host, list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    static Activity click(AppHost host, int viewId) {
        host.front().findViewById(viewId).performClick();
        return host.settle();
    }

    /** Launches the app and accepts the EULA on its screen: Landing is then in front. */
    static Activity acceptEula(AppHost host) {
        host.launch();
        return click(host, R.id.acceptEulaButton);
    }

    /** From the start to a running match of the given language and area. */
    static Activity startMatch(AppHost host, int language, int area) {
        acceptEula(host);
        click(host, R.id.playGameButton);
        tapItem(host, R.id.languageList, language);
        return tapItem(host, R.id.areaGrid, area);
    }

    /** Taps the key of the letter on the game screen. */
    static Activity guess(AppHost host, char letter) {
        return click(host, keyId(letter));
    }

    static int keyId(char letter) {
        // The key at the letter's index in the alphabet is its button; a letter outside the
        // alphabet gives index -1 and throws.
        return LatinAlphabet.getKeyIds()[String.valueOf(LatinAlphabet.getLetters()).indexOf(letter)];
    }

    /** The solution's distinct letters, accents taken off, separators left out. */
    static String plainLetters() {
        // NFD splits an accented letter into its base and a combining mark, which the filter drops
        // along with separators: "caffè" becomes "caffe", and distinct keeps "cafe".
        String letters = Normalizer.normalize(solution(), Normalizer.Form.NFD).replaceAll("[^a-z]", "");
        StringBuilder distinct = new StringBuilder();
        letters.chars().distinct().forEach(letter -> distinct.append((char) letter));
        return distinct.toString();
    }

    static Activity win(AppHost host) {
        // Each distinct letter is guessed once, so no guess is a repeat.
        for (char letter : plainLetters().toCharArray()) {
            guess(host, letter);
        }
        return host.front();
    }

    /** Guesses n letters that are not in the solution. */
    static Activity missLetters(AppHost host, int n) {
        String letters = plainLetters();
        // Each call walks from 'a' again, so a second call first repeats the earlier misses before
        // reaching new ones.
        for (char letter = 'a'; n > 0; letter++) {
            if (letters.indexOf(letter) < 0) {
                guess(host, letter);
                n--;
            }
        }
        return host.front();
    }
}
