/*
 * Copies a WordLanguage's name and flag drawable into bindable title and image observables, with a
 * checked flag that starts false and is set true by LanguageItemClickCommand on click.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.graphics.drawable.Drawable;

import com.qualetra.hangman.lite.model.game.WordLanguage;

import gueei.binding.Observable;
import gueei.binding.observables.BooleanObservable;
import gueei.binding.observables.StringObservable;

public class WordLanguageObservable {

	public final StringObservable title;
	public final Observable image;
	public final BooleanObservable checked;
	
	public WordLanguageObservable(WordLanguage wordLanguage) {
		this.title = new StringObservable();
		this.title.set(wordLanguage.name);
		this.image = new Observable(Drawable.class);
		this.image.set(wordLanguage.flag);
		this.checked = new BooleanObservable(Boolean.FALSE);
	}

}
