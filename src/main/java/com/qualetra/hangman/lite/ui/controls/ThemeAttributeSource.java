/*
 * Ignores the AttributeSet and returns the theme's values for the requested attributes; the caller
 * should recycle the returned TypedArray.
 */
package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * The values the context's theme gives the attributes.
 */
class ThemeAttributeSource extends AttributeSource
{
	@Override
	final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleableAttrs)
	{
		return context.getTheme().obtainStyledAttributes(styleableAttrs);
	}
}
