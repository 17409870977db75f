package com.qualetra.hangman.lite.ui.controls;

import android.graphics.Typeface;

/**
 * Cache dei typeface dei font.
 */
public interface IFontCache
{
	/**
	 * Receives the font name read from layout attributes; the result goes to setTypeface.
	 */
	public Typeface loadTypeface(String fontName);
}
