package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Derivazione di TextView che applica il custom font indicato negli attributi,
 * mediante FontViewHelper.
 */
public class FontTextView extends TextView
{

	/**
	 * Only XML inflation constructors exist, so the font always comes from attributes through
	 * FontViewHelper.
	 */
	public FontTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        FontViewHelper.applyFont(this, context, attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		FontViewHelper.applyFont(this, context, attrs);
	}
}
