/*
 * Holder of two drawable resource ids set together in the constructor; the fields are
 * package-private and not final.
 */
package com.qualetra.hangman.lite.ui.controls;

/**
 * AnimatedView's tag: the image shown first and the last frame of its animation.
 */
class FrameResIds
{
	int initialResId;
	int lastFrameResId;
	
	FrameResIds(int initialResId, int lastFrameResId)
	{
		this.initialResId = initialResId;
		this.lastFrameResId = lastFrameResId;
	}
}
