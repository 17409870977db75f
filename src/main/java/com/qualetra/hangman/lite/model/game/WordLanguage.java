/*
 * Describes one word language: its name, its flag image, and the resource ids of the four parallel
 * arrays (titles, images, word lists and enabled states) from which WordAreaMachine builds that
 * language's areas. equals compares the name and all four ids but not the flag. Two languages
 * whose flag drawables differ, with all other data equal, therefore count as equal.
 */
package com.qualetra.hangman.lite.model.game;

import android.graphics.drawable.Drawable;

public class WordLanguage
{
	public final String name;
	public final Drawable flag;
	public final int titleArrayResId;
	public final int imageArrayResId;
	public final int wordsArrayResId;
	public final int enabledStatesResId;
	
	public WordLanguage( String name, Drawable flag,
			int titleArrayResId, int imageArrayResId,
			int wordsArrayResId, int enabledStatesResId )
	{
		this.name = name;
		this.flag = flag;
		this.titleArrayResId = titleArrayResId;
		this.imageArrayResId = imageArrayResId;
		this.wordsArrayResId = wordsArrayResId;
		this.enabledStatesResId = enabledStatesResId;
	}

	@Override
	public boolean equals( Object obj )
	{
		boolean ret_val = false;
		
		if ( obj instanceof WordLanguage )
		{
			if ( obj == this )
			{
				ret_val = true;
			}
			else
			{
				WordLanguage testLanguage = ( WordLanguage ) obj;
				
				if ( ( name.equals( testLanguage.name ) == true ) &&
						( titleArrayResId == testLanguage.titleArrayResId ) &&
						( imageArrayResId == testLanguage.imageArrayResId ) &&
						( wordsArrayResId == testLanguage.wordsArrayResId ) &&
						( enabledStatesResId == testLanguage.enabledStatesResId ) )
				{
					ret_val = true;
				}
			}
		}
		
		return ret_val;
	}
}
