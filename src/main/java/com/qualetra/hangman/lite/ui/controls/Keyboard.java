package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.resources.LatinAlphabet;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

/**
 * Tastiera, composta da tanti Key messi in griglia.
 */
public class Keyboard extends TableLayout implements IAapFreezable
{
	// Variabili d'esemplare che mi serviranno per aggiornare tramite il modello
	private char[] letters;
	private int[] initialResIds;
	private int[] keyIds;
	private Key[] keys;
	
	public Keyboard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		int rows;
		int columns;

		TypedArray settings = context.obtainStyledAttributes(attrs, R.styleable.Keyboard);
		try
		{
			// The defaults give 4 × 7 = 28 cells, which must hold every letter (asserted below).
			rows = settings.getInt(R.styleable.Keyboard_rows, 4);
			columns = settings.getInt(R.styleable.Keyboard_columns, 7);
		}
		finally
		{
			settings.recycle();
		}
		
		// Popolo le variabili d'esemplare con l'alfabeto latino
		// letters, initialResIds and keyIds are parallel arrays indexed by key position.
		this.letters = LatinAlphabet.getLetters();				// I caratteri dell'alfabeto.
		this.initialResIds = LatinAlphabet.getInitialResIds();	// I drawable corrispondenti.
		this.keyIds = LatinAlphabet.getKeyIds();				// Gli ID delle viste dei tasti.
				
		// Controllo i param e costruisco il layout
		int keyCount = letters.length;
		int viewCount = rows * columns; 
		
		assert (keyCount <= viewCount) : String.format("Il numero di celle (%d x %d = %d) è troppo piccolo per l'alfabeto (%d)", rows, columns, viewCount, keyCount);

		buildLayout(context, rows, columns, keyCount);
	}

	/**
	 * Crea le righe e vi dispone i tasti, centrando l'ultima riga parziale.
	 * @param context
	 * @param rows
	 * @param columns
	 * @param keyCount
	 */
	private void buildLayout(Context context, int rows, int columns, int keyCount)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		
		// Creo tutte le righe.
		for (int row = 0 ; row < rows ; row++)
		{
			// All rows are added first, so getChildAt(row) matches the row index while filling.
			TableRow tableRow = (TableRow)inflater.inflate(R.layout.keys_tr, null);
			this.addView(tableRow);
		}

		// Riempio tutte le righe complete + quella parziale, centrandola.
		int fullRows = keyCount / columns;
		int lastRowKeys = keyCount % columns;
		// When lastRowKeys is 0 this equals columns, but the partial row is then skipped; rows
		// past the keys stay empty.
		int lastRowEmptySpaces = columns - lastRowKeys;
		
		int leftEmptySpaceInLastRow = lastRowEmptySpaces / 2; // Quanti spazi vanno a sx per centrare l'ultima riga.
		
		// Aggiungo alle righe appena create i bottoni dei caratteri.
		this.keys = new Key[this.letters.length];
		int keyIndex = 0;
		for (int row = 0; row < fullRows; row++)
		{
			TableRow tableRow = (TableRow)this.getChildAt(row);
			
			for (int column = 0 ; column < columns ; column++)
			{
				addKey(inflater, tableRow, keyIndex);
				keyIndex++;
			}
		}
		
		// Ultima riga parziale, con celle vuote ai lati.
		if (lastRowKeys > 0)
		{
			TableRow emptyRow = (TableRow)this.getChildAt(fullRows);
			for (int column = 0 ; column < columns ; column++)
			{
				// The keyIndex test fills the right side with spacers once the keys run out.
				if ((column < leftEmptySpaceInLastRow) || (keyIndex >= keyCount))
				{
					ImageView child = new ImageView(context);
					child.setImageBitmap(null);
					child.setImageDrawable(null);
					// Spacers are plain ImageViews, not Keys, so they get no listener and no saved
					// state.
					child.setImageResource(R.drawable.key_spacer);
					
					emptyRow.addView(child);
				}
				else
				{
					addKey(inflater, emptyRow, keyIndex);
					keyIndex++;
				}
			}
		}
	}
	
	/**
	 * Aggiunta della voce singola mediante il layout del tasto.
	 * 
	 * @param inflater			l'effettiva istanza
	 * @param tableRow			la riga dove aggiungerlo
	 * @param keyIndex			l'indice del carattere nell'alfabeto
	 */
	private void addKey(LayoutInflater inflater, TableRow tableRow, int keyIndex)
	{
		char letter = this.letters[keyIndex];
		int initialResId = this.initialResIds[keyIndex];
		int id = this.keyIds[keyIndex];
		
		// Inflated with no parent; the addView below attaches it.
		Key key = (Key)inflater.inflate(R.layout.keys_btn, null);
		
		key.configure(id, letter, initialResId);
		
		tableRow.addView(key);
		// keys[keyIndex] matches letters[keyIndex], which markKey relies on.
		this.keys[keyIndex] = key;
	}
	
	/**
	 * Assegna a ciascun tasto l'apposito listener.
	 * 
	 * @param listener		l'handler del carattere di tastiera premuto 
	 */
	public void setKeyPressedEventListener(IKeyPressedEventListener listener)
	{
		// Imposto per ciascun tasto l'handler.
		for (int keyIndex = 0 ; keyIndex < keys.length ; keyIndex++)
		{
			Key key = keys[keyIndex];
			
			key.setKeyPressedEventListener(listener);
		}
	}
	
	/**
	 * Aggiorna lo stato del tasto abbinato alla lettera indicata.
	 * 
	 * @param letterChar	la lettera in lower case
	 * @param letterIsRight	se l'ha indovinata o sbagliata
	 */
	public final void markKey(char letterChar, boolean letterIsRight)
	{
		String letters = String.valueOf(this.letters);
		// The match is case-sensitive. A letter not in the alphabet gives -1, and the array access
		// below throws.
		int keyIndex = letters.indexOf(letterChar);

		Key key = keys[keyIndex];
		
		key.setResult(letterIsRight);
	}

	
	/**
	 * Disabilita tutti i tasti, come lettere sbagliate.
	 */
	public final void resetKeys()
	{
		// Keys already marked right switch to wrong and replay their animation.
		for (int keyIndex = 0 ; keyIndex < keys.length ; keyIndex++)
		{
			Key key = keys[keyIndex];
			
			key.setResult(false);
		}
	}

	
	@Override
	public final void saveState(AapFreezer freezer)
	{
		// Each key writes under its own letter-based freeze id, so all keys can share one bundle.
		for (int keyIndex = 0 ; keyIndex < keys.length ; keyIndex++)
		{
			Key key = keys[keyIndex];
			
			key.saveState(freezer);
		}
	}

	@Override
	public final void restoreState(AapFreezer freezer)
	{
		for (int keyIndex = 0 ; keyIndex < keys.length ; keyIndex++)
		{
			Key key = keys[keyIndex];
			
			key.restoreState(freezer);
		}
	}
}
