/*
 * Declares an abstract subclass of BannerAapActivity that adds no members of its own.
 */
package com.qualetra.hangman.lite.ui.activities;

public abstract class MadverFirstBannerAapActivity extends BannerAapActivity {
}
