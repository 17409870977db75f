package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

/**
 * Una versione animata di ImageView, in cui la prima volta l'animazione ha luogo
 * mentre nelle volte successive essa deve solamente mostrare l'ultimo frame.
 */
public class AnimatedView extends ImageView implements IAapFreezable
{
	/**
	 * Prefix for this view's keys in the saved Bundle; it must be set, and unique among views
	 * sharing one bundle, before saveState or restoreState.
	 */
	protected String freezeId;

	public AnimatedView(Context context)
	{
		super(context);
	}
	public AnimatedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public AnimatedView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
						
	/**
	 * Shows resId as the image with no background (resource 0), and resets the tag to hold (resId,
	 * 0).
	 */
	public void setInitialResource(int resId)
	{
		setResources(resId, 0);
	}

	/**
	 * Serve a riconoscere la vista all'interno dello stato salvato.
	 * 
	 * @param viewId
	 */
	public void setFreezeId(String viewId)
	{
		// Example: viewId "BoxedWord_3" gives
		// "com.qualetra.hangman.lite.ui.controls.AnimatedView_BoxedWord_3".
		freezeId = AnimatedView.class.getName() + "_" + viewId;
	}

	/**
	 * Avvia l'animazione impostandola come sfondo e memorizza nel tag l'ultimo frame,
	 * da usare al ripristino dello stato.
	 * 
	 * @param frameResId
	 * @param lastFrameResId
	 */
	public final void setFrameResources(int frameResId, int lastFrameResId)
	{
		// Precondition: the tag already holds a FrameResIds, set by setInitialResource or
		// restoreState, or this cast fails. Only the last frame is replaced; the initial id is
		// kept.
		FrameResIds resIds = (FrameResIds)getTag();
		
		resIds.lastFrameResId = lastFrameResId;
				
		setTag(null);
		setTag(resIds);
		
		// Clearing first makes setBackgroundResource load a fresh drawable, even when frameResId
		// equals the current background id.
		setBackgroundDrawable(null);
		setBackgroundResource(frameResId);

		// Non siamo sicuri che l'animazione parta, quindi la riavviamo.
		Drawable animation = getBackground();
		if (animation instanceof AnimationDrawable)
		{
			AnimationDrawable frames = (AnimationDrawable)animation;
			// Stop first, because start() does nothing on an animation that is already running.
			frames.stop();
			frames.start();
		}
	}

	/**
	 * Salvataggio del frame iniziale e dell'ultimo frame.
	 */
	@Override
	public void saveState(AapFreezer freezer)
	{
		// Stores the ids from the tag, not the drawables, so restoreState shows the last frame
		// without replaying the animation.
		assert freezeId != null : "Il freeze ID non può essere null in questo punto";
		
		Bundle bundle = freezer.getBundle();
		
		FrameResIds resIds = (FrameResIds)getTag();
		
		bundle.putInt(freezeId + "_initialResId", resIds.initialResId);
		bundle.putInt(freezeId + "_lastFrameResId", resIds.lastFrameResId);
	}

	/**
	 * Ripristino del frame precedentemente mostrato.
	 */
	@Override
	public void restoreState(AapFreezer freezer)
	{
		assert freezeId != null : "Il freeze ID non può essere null in questo punto";
		
		Bundle bundle = freezer.getBundle();
		
		// A missing key reads as 0.
		int initialResId = bundle.getInt(freezeId + "_initialResId", 0);
		int lastFrameResId = bundle.getInt(freezeId + "_lastFrameResId", 0);
		
		setResources(initialResId, lastFrameResId);
	}

	/**
	 * Imposta l'immagine iniziale e come sfondo l'ultimo frame, memorizzandoli nel tag.
	 * @param initialResId			il frame iniziale
	 * @param lastFrameResId		il frame finale
	 */
	private void setResources(int initialResId, int lastFrameResId)
	{
		// Clearing the image first makes setImageResource reload, even when initialResId equals
		// the previous id.
		setImageBitmap(null);
		setImageDrawable(null);
		setImageResource(initialResId);
		
		setBackgroundDrawable(null);
		setBackgroundResource(lastFrameResId);
		
		// Il tag conserva gli id di risorsa per ripristinare l'animazione.
		setTag(null);
		setTag(new FrameResIds(initialResId, lastFrameResId));
	}
}
