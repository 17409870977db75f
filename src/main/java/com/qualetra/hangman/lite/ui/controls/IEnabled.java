package com.qualetra.hangman.lite.ui.controls;

/**
 * Interfaccia per i dati da bindare tramite EnabledCollectionAdapter nei casi
 * in cui vogliamo che qualche voce venga resa disabilitata perche' non cliccabile
 * in base alle circostanze.
 */
public interface IEnabled
{
	/**
	 * Items bound through EnabledCollectionAdapter must implement this, or its cast fails.
	 */
	public boolean isEnabled();
}
