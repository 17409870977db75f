/*
 * Wraps a WordArea as bindable title, enabled, image and checked observables for a list item. A
 * disabled area has its drawable greyed with a shared saturation-zero filter, so
 * initGrayscaleFilter has to build that filter before any disabled area is wrapped.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

import com.qualetra.hangman.lite.model.game.WordArea;
import com.qualetra.hangman.lite.ui.controls.IEnabled;

import gueei.binding.Observable;
import gueei.binding.observables.BooleanObservable;
import gueei.binding.observables.StringObservable;

public class WordAreaObservable implements IEnabled {

	public final StringObservable title;
	public final BooleanObservable enabled;
	public final Observable image;
	public final BooleanObservable checked;
	
	private final boolean initialEnabled;
	/**
	 * Shared by all instances and null until initGrayscaleFilter runs.
	 */
	private static ColorMatrixColorFilter grayscaleFilter;
	
	public WordAreaObservable(WordArea wordArea) {
		this.title = new StringObservable(wordArea.title); 
		this.initialEnabled = wordArea.enabled;
		this.enabled = new BooleanObservable(this.initialEnabled);
		this.image = new Observable(Drawable.class);
		Drawable drawable = wordArea.image;
		// The filter is set on the area's own drawable object, so anything else holding that same
		// drawable also shows it grey.
		if (!this.initialEnabled) {
			drawable.setColorFilter(grayscaleFilter);
		}
		this.image.set(drawable);
		this.checked = new BooleanObservable(Boolean.FALSE);
	}

	@Override
	public final boolean isEnabled() {
		// Reports the enabled state captured at construction, not the current value of the enabled
		// observable, which can be changed later.
		return this.initialEnabled;
	}

	public static void initGrayscaleFilter() {
		ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps each colour to its grey level while leaving alpha unchanged.
        colorMatrix.setSaturation(0f);

        grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
	}

	
}
