package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qualetra.hangman.lite.R;

/**
 * Helper per applicare un custom font alle TextView, leggendo il nome del font
 * dagli attributi xml, con una seconda sorgente di attributi come riserva.
 */
public abstract class FontViewHelper
{
	private final static AttributeSource primaryLoader = new ContextAttributeSource();
	private final static AttributeSource fallbackLoader = new ThemeAttributeSource();
	private final static int[] styleableAttrs = R.styleable.FontView;
	private final static int[] textColorAttrs = {android.R.attr.textColor};

	/**
	 * Applica il custom font in base all'attributo abbinato.
	 * 
	 * @param attrs		l'attributeset del view intercettato nella sua costruttrice.
	 */
	static void applyFont(TextView textView, Context context, AttributeSet attrs)
	{
		// The fallback source is read only when the primary gives no name. If neither names a
		// font, the view keeps its typeface.
		String fontName = readFontName(textView, context, attrs, primaryLoader);
		if (fontName == null)
		{
			fontName = readFontName(textView, context, attrs, fallbackLoader);
		}
		if(fontName != null) {
			IFontCache cache = FontCacheFactory.getCache();
			// Checked because, with assertions off, getCache returns null when setCache has not
			// run.
			if (cache != null) {
				textView.setTypeface(cache.loadTypeface(fontName));
			}
		}
	}

	private static String readFontName(TextView textView, Context context,  AttributeSet attrs, AttributeSource attrSource)
	{
		String fontName = null;
		TypedArray array = null;
		try
		{
			array = attrSource.obtainAttributes(context, attrs, styleableAttrs);
 			// getString returns null when the attribute is unset.
 			fontName = array.getString(R.styleable.FontView_font); // Attributo con il nome del font.
		} 
		catch(Resources.NotFoundException nfe)
		{
			// Nell'editor dei layout l'errore viene ignorato.
			if (!textView.isInEditMode()) 
			{
				// Outside the layout editor a missing resource is rethrown; in edit mode the name
				// stays null.
				throw nfe;
			}
		}
		finally
		{
			if (array != null)
			{
				// The array is null only when obtainAttributes threw, so there is nothing to
				// recycle then.
				array.recycle();
			}
		}
		
		return fontName;
	}
}
