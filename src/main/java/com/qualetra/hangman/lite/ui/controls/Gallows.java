package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qualetra.hangman.lite.R;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

/**
 * Animation viewer for the man on the gallows.
 */
public class Gallows extends ImageView implements IAapFreezable
{
	// Drawable da mostrare per ciascun numero di errori.
	private	final static int[] drawables = new int[]
	{
		R.drawable.gallows_0,
		R.drawable.gallows_anim_1,
		R.drawable.gallows_anim_2,
		R.drawable.gallows_anim_3,
		R.drawable.gallows_anim_4,
		R.drawable.gallows_anim_5,
		R.drawable.gallows_anim_6
	};
	
	// Questa serve solo a ripristinare i frame giusti in corrispondenza.
	private	final static int[] frames = new int[]
	{
		R.drawable.gallows_0,
		R.drawable.gallows_1,
		R.drawable.gallows_2,
		R.drawable.gallows_3,
		R.drawable.gallows_4,
		R.drawable.gallows_5,
		R.drawable.gallows_6
	};
	
	/**
	 * The index is the error count, 0 to 6; drawables and frames must keep the same length and
	 * order.
	 */
	private static final int levelCount = drawables.length;
	
	private static final String className = Gallows.class.getName();
	
	// Mi serve per memorizzare il resId da ripristinare.
	private int currentResId;
	
	public Gallows(Context context)
	{
		super(context);
		// Starts at zero errors; currentResId is still 0 here, so the image is always set.
		this.setNrOfErrors(0);
	}

	public Gallows(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setNrOfErrors(0);
	}

	public void setNrOfErrors(int nrOfErrors)
	{
		assert (0 <= nrOfErrors) && (nrOfErrors < levelCount) : "Questo numero di errori non è supportato: " + nrOfErrors;
		
		int resId = frames[nrOfErrors];
		// Repeating the current error count does nothing, so a running animation is not restarted.
		if (resId != currentResId)
		{
			this.setImageBitmap(null);
			this.setImageDrawable(null);
			this.setImageResource(drawables[nrOfErrors]);
			
			currentResId = resId;
			
			// Se si tratta di avviare l'animazione, non solo di assegnare l'immagine.
			if (nrOfErrors != 0)
			{
				// For one error or more the drawable must be an AnimationDrawable, or the cast
				// fails. Stop first, because start ignores a running animation.
				AnimationDrawable animation = (AnimationDrawable)this.getDrawable();
				animation.stop();
				animation.start();
			}
		}
	}

	@Override
	public final void saveState(AapFreezer freezer)
	{
		// Saves the frames entry rather than the animation, so restore shows a still image.
		freezer.getBundle().putInt(className + "_resIdToRestore", currentResId);
	}

	@Override
	public final void restoreState(AapFreezer freezer)
	{
		// A missing key reads as 0.
		currentResId = freezer.getBundle().getInt(className + "_resIdToRestore");
		
		this.setImageBitmap(null);
		this.setImageDrawable(null);
		this.setImageResource(currentResId);
	}
}
