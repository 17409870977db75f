/*
 * Loads each Typeface from the assets once per asset name and returns the same object on later
 * calls with that name, keeping them in a HashMap for the life of this cache.
 */
package com.qualetra.hangman.lite.resources;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.qualetra.hangman.lite.ui.controls.IFontCache;

import java.util.HashMap;

public class FontCache implements IFontCache {

    private final AssetManager assetManager;
    private final HashMap typefaceCache;

    public FontCache(AssetManager assetManager) {
        assert assetManager != null : "L'asset manager non può essere null";

        this.assetManager = assetManager;
        typefaceCache = new HashMap();
    }

    @Override
    public final Typeface loadTypeface(String typefaceAssetName) {
        Typeface typeface;

        // Names are compared by equals, so "a.ttf" and "fonts/a.ttf" are separate entries, each
        // loaded once.
        if (typefaceCache.containsKey(typefaceAssetName)) {
            typeface = (Typeface) typefaceCache.get(typefaceAssetName);
        } else {

            // Carica il TypeFace richiesto
            typeface =
                    Typeface.createFromAsset(assetManager,
                            typefaceAssetName);

            // Inserisce il TypeFace in cache
            typefaceCache.put(typefaceAssetName, typeface);
        }

        return typeface;
    }
}
