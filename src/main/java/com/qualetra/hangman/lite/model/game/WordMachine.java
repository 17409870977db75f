/*
 * Returns a random word from the string-array resource named by a WordArea, using a Random seeded
 * from the clock when the machine is built.
 */
package com.qualetra.hangman.lite.model.game;

import com.g0.aap.general.AapResourceManager;

import java.util.Random;

public class WordMachine {

    private final Random random;
    private final AapResourceManager resourceManager;

    public WordMachine(AapResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        random = new Random(System.currentTimeMillis());
    }

    public final String pickWord(WordArea selectedArea) {

        assert selectedArea != null : "La selected area non può essere null";

        String[] words = resourceManager.getStringArray(selectedArea.wordsResId);
        // nextInt(length) gives 0 to length-1, e.g. 0..4 for five words; an empty array makes
        // nextInt throw IllegalArgumentException.
        return words[random.nextInt(words.length)];
    }
}
