/*
 * Button that, once the platform constructor has run, gets a custom typeface from its XML
 * attributes through FontViewHelper. Both constructors require an AttributeSet.
 */
package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FontButton extends Button
{

	public FontButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		FontViewHelper.applyFont(this, context, attrs);
	}

	public FontButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		FontViewHelper.applyFont(this, context, attrs);
	}

}
