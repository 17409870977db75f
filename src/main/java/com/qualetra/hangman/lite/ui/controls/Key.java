package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.qualetra.hangman.lite.R;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

/**
 * Control singolo tasto cliccabile, con stato su frame iniziali (tasto normale) o finali
 * (tasto disabilitato, con lettera corretta oppure sbagliata) e con il salvataggio
 * e ripristino dello stato.
 */
public class Key extends AnimatedView implements View.OnClickListener, IAapFreezable
{
	private char keyChar;
	private IKeyPressedEventListener keyPressedListener;
	private Key$State state;

	public Key(Context context)
	{
		super(context);
		init();
	}
	public Key(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	public Key(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Every key starts Enabled and clickable; Keyboard sets the listener later.
	 */
	private void init()
	{
		setOnClickListener(this);
		setClickable(true);
		state = Key$State.Enabled;
	}
	
	/**
	 * Memorizzo il listener per interagire con la Keyboard.
	 * 
	 * @param listener	il metodo da chiamare
	 */
	public void setKeyPressedEventListener(IKeyPressedEventListener listener)
	{
		keyPressedListener = listener;
	}

	/**
	 * Prepara il control della Keyboard impostando l'id di vista, risorsa iniziale da visualizzare,
	 * carattere da associare.
	 *       
	 * @param id					l'id della vista
	 * @param letter				la lettera rappresentata dal tasto
	 * @param initialResId			il drawable iniziale
	 */
	public final void configure(int id, char letter, int initialResId)
	{
		keyChar = letter;

		// Example: 'a' gives "com.qualetra.hangman.lite.ui.controls.Key_a". It is set directly,
		// with no AnimatedView prefix, so letters must be distinct.
		freezeId = Key.class.getName() + "_" + keyChar;
		
		setId(id);
		setInitialResource(initialResId);
	}


	/**
	 * Riceve il risultato del tentativo del carattere su questo tasto.
	 * Se cambia lo stato si occupa di assegnare l'effetto relativo.
	 * 
	 * @param letterIsRight		ha indovinato?
	 */
	public final void setResult(boolean letterIsRight)
	{
		Key$State newState;
		if (letterIsRight)
			newState = Key$State.DisabledRight;
		else
			newState = Key$State.DisabledWrong;

		// Only a change of state replays the animation. Repeating a result does nothing, but going
		// from right to wrong replays it, with the wrong key's frames.
		if (state != newState)
		{
			this.state = newState;
			if (letterIsRight)
				this.setFrameResources(R.drawable.key_right_anim, R.drawable.key_right);
			else
				this.setFrameResources(R.drawable.key_used_anim, R.drawable.key_used);
		}
	}
	
	
	@Override
	public void onClick(View view)
	{
		// With assertions off, a click before setKeyPressedEventListener throws
		// NullPointerException.
		assert (keyPressedListener != null) : "Il key pressed listener non può essere null al momento dell'onClick.";
		
		keyPressedListener.onKeyPressed(keyChar);
	}
	
	
	@Override
	public final void saveState(AapFreezer freezer)
	{
		// The base class writes the resource ids first; the state is stored beside them under the
		// same freeze id.
		super.saveState(freezer);
		
		Bundle bundle = freezer.getBundle();

		bundle.putString(freezeId + "_state", state.name());
	}
	 
	@Override
	public final void restoreState(AapFreezer freezer)
	{
		super.restoreState(freezer);
		
		Bundle bundle = freezer.getBundle();

		String stateName = bundle.getString(freezeId + "_state");
		assert (stateName != null) : "Lo stato recuperato non può essere null";
		
		// valueOf throws IllegalArgumentException for a name that is not a Key$State constant.
		this.state = Key$State.valueOf(stateName);
	}
}
