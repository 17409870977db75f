/*
 * Describes one word area: its title, its image, the resource id of its word list, and whether it
 * is enabled, all fixed at construction. equals compares the title, the word-list id and the
 * enabled flag, and leaves the image out.
 */
package com.qualetra.hangman.lite.model.game;

import android.graphics.drawable.Drawable;

public class WordArea
{
	public final String title;
	public final Drawable image;
	public final boolean enabled;
	public final int wordsResId;
	
	public WordArea(
			final String title, final Drawable image, 
			final int wordsResId, final boolean enabled )
	{
		this.title = title;
		this.image = image;
		this.wordsResId = wordsResId;
		this.enabled = enabled;
	}

	@Override
	public boolean equals( Object obj )
	{
		boolean ret_val = false;
		
		if ( obj instanceof WordArea )
		{
			if ( obj == this )
			{
				ret_val = true;
			}
			else
			{
				WordArea testArea = ( WordArea ) obj;
				
				if ( ( title.equals( testArea.title ) == true ) &&
						( wordsResId == testArea.wordsResId ) &&
						( enabled == testArea.enabled ) )
				{
					ret_val = true;
				}
			}
		}
		
		return ret_val;
	}
}
