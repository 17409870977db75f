/*
 * Reads only the values in the given AttributeSet, without resolving styles or the theme; the
 * caller should recycle the returned TypedArray.
 */
package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * The attributes written on the view itself.
 */
class ContextAttributeSource extends AttributeSource
{
	@Override
	final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleableAttrs)
	{
		return context.getResources().obtainAttributes(attrs, styleableAttrs);
	}
}
