/*
 * Strategy for getting a TypedArray: subclasses choose between the view's own attributes and the
 * theme's values.
 */
package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Where FontViewHelper reads a view's attributes from.
 */
abstract class AttributeSource
{
	abstract TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleableAttrs);
}
