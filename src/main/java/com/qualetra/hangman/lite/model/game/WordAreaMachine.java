/*
 * Loads the word areas of one language from resource arrays and tracks the area the player picked.
 * setLanguage stores the four array resource ids from a WordLanguage, rebuilds the areas from them
 * and notifies listeners, and selectArea then picks one area by title. saveState stores only the
 * resource ids and the selected index. restoreState reloads the areas from those ids before it
 * looks up the selected area, so the selection survives without the areas themselves being saved.
 */
package com.qualetra.hangman.lite.model.game;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.g0.aap.general.AapResourceManager;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

public class WordAreaMachine implements 
	IAapFreezable, IAapEntityPropertyNotifier
{
	private final AapNotificationRegistry notificationRegistry = AapNotificationRegistry.getInstance();
	
	/**
	 * Always null, so a new machine starts with no selected area, and hasSelectedArea returns
	 * false until selectArea finds a match.
	 */
	private static WordArea noArea = null;
	
	private final AapResourceManager resourceManager;
	
	private WordArea[] areas;
	private WordArea selectedArea;
	
	/**
	 * Index of selectedArea in areas, or -1 when none is selected; this index is saved instead of
	 * the area itself.
	 */
	private int selectedPosition;
	
	private int titleArrayResId;
	private int imageArrayResId;
	private int wordsArrayResId;
	private int enabledStatesResId;
	
	private static final String keyPrefix = WordLanguageMachine.class.getName();
	
	public WordAreaMachine( final AapResourceManager resourceManager )
	{
		this.resourceManager = resourceManager;
		
		selectedArea = noArea;

		// -1 means no language has been set; restoreState relies on it to skip reloading the
		// areas.
		titleArrayResId = -1;
		imageArrayResId = -1;
		wordsArrayResId = -1;

		selectedPosition = -1;
	}
	
	public final void setLanguage( WordLanguage language )
	{
		assert language != null 
			: "Il language non può essere null";
		
		titleArrayResId = language.titleArrayResId;
		imageArrayResId = language.imageArrayResId;
		wordsArrayResId = language.wordsArrayResId;
		enabledStatesResId = language.enabledStatesResId;

		loadAreas();
		
		notificationRegistry.notifyEntityListeners( this );
	}
	
	/**
	 * Builds one WordArea per title from four parallel arrays, so entry i of each array belongs to
	 * the same area. Titles, images and word-list ids must have equal length, and the asserts
	 * check this only when assertions are enabled.
	 */
	private void loadAreas()
	{
		String[] titles = resourceManager.getStringArray( titleArrayResId );
		Drawable[] drawables = resourceManager.getDrawables( imageArrayResId );
		int[] wordsResIds = resourceManager.getResourceIds( wordsArrayResId );
		boolean[] toBeEnabled =	resourceManager.getBooleanArray( enabledStatesResId ); 
			
		assert titles.length == drawables.length : String.format(
				"Il numero di titoli delle aree (%d, Id %x) è diverso dal numero di immagini (%d, Id 0x%X)",
				titles.length, titleArrayResId, drawables.length, imageArrayResId );
		assert titles.length == wordsResIds.length : String.format(
				"Il numero di titoli delle aree (%d, Id %x) è diverso dal numero di elenchi di parole (%d, Id 0x%X)",
				titles.length, titleArrayResId, wordsResIds.length, wordsArrayResId );
		
		areas = new WordArea[ titles.length ];
		for ( int areaIndex = 0; areaIndex < areas.length; areaIndex++ )
		{
			areas[ areaIndex ] = new WordArea( titles[ areaIndex ],
				drawables[ areaIndex ], wordsResIds[ areaIndex ],
				toBeEnabled[ areaIndex ] ); 
		}
	}
	
	/**
	 * Matches by exact title; with duplicate titles, the first one in array order wins. areas must
	 * already be loaded by setLanguage or restoreState, or the loop throws on a null array.
	 */
	public final void selectArea( String area )
	{
		assert area != null : "L'area selezionata non può essere null";
		assert area.length() != 0 : "L'area selezionata non può essere vuota";
		
		boolean areaFound = false;
		
		for ( int areaIndex = 0; areaIndex < areas.length; areaIndex++ )
		{
			WordArea knownArea = areas[ areaIndex ];
			
			if ( area.equals( knownArea.title ) == true )
			{
				selectedArea = knownArea;
				selectedPosition = areaIndex;

				areaFound = true;
				break;
			}
		}

		assert areaFound == true : "L'area selezionata (" + area + 
			") non è tra quelle riconosciute";
	}
	
	public final WordArea[] getAreas()
	{
		return areas;
	}
	

	public final WordArea getSelectedArea()
	{
		return selectedArea;
	}

	public final boolean hasSelectedArea()
	{
		return selectedArea != null;
	}


	@Override
	public final void saveState( AapFreezer freezer )
	{
		Bundle outState = freezer.getBundle();
		
		outState.putInt( keyPrefix + "_titleArrayResId",
			titleArrayResId );
		outState.putInt( keyPrefix + "_imageArrayResId",
				imageArrayResId );
		outState.putInt( keyPrefix + "_wordsArrayResId",
				wordsArrayResId );
		outState.putInt( keyPrefix + "_enabledStatesResId",
				enabledStatesResId );

		outState.putInt( keyPrefix + "_selectedAreaPosition",
				selectedPosition );
	}
	
	@Override
	public final void restoreState( AapFreezer freezer )
	{
		Bundle savedState = freezer.getBundle();
		
		titleArrayResId = savedState.getInt(
			keyPrefix + "_titleArrayResId" );
		imageArrayResId = savedState.getInt(
			keyPrefix + "_imageArrayResId" );
		wordsArrayResId = savedState.getInt(
			keyPrefix + "_wordsArrayResId" );
		enabledStatesResId = savedState.getInt(
			keyPrefix + "_enabledStatesResId" );

		if ( titleArrayResId != -1 ) // se il _titleArrayResId è salvato ...
		{ // ... allora anche gli altri sono stati salvati
			loadAreas();
		}
		
		selectedPosition = savedState.getInt(
				keyPrefix + "_selectedAreaPosition" );
		// The areas must be reloaded above before this lookup, since selectedPosition indexes the
		// array that loadAreas just built.
		if ( selectedPosition != -1 )
		{
			selectedArea = areas[ selectedPosition ];
		}

		notificationRegistry.notifyEntityListeners( this );
	}
}
