package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.qualetra.hangman.lite.R;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;

import java.util.HashMap;

/**
 * Griglia con la parola segreta, su cui si vengono svelando le varie lettere.
 */
public class BoxedWord extends TableLayout implements IAapFreezable
{
	/**
	 * Full class name that prefixes the saved word; the cells' freeze ids use the simple name.
	 */
	private static final String className = BoxedWord.class.getName();
	
	// Variabili d'esemplare necessarie per il setWord e per ripristinare
	// lo stato delle singole celle.
	private Context context;
	private AnimatedView[] cells;
	private char[] currentWord;
	private int cellCount;
	/**
	 * Keys are Character and values are Integer. Lookups pass a lowercased char, so only lowercase
	 * alphabet entries ever match.
	 */
	private HashMap initialResIds;
	private HashMap lastFrameResIds;
	
	/**
	 * Costruisce la griglia in base al layout.
	 * 
	 * @param context		il contesto
	 * @param attrs			contiene la dimensione della matrice (righe e colonne)
	 */
	public BoxedWord(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		int rows;
		int columns;
		
		TypedArray settings = context.obtainStyledAttributes(attrs, R.styleable.BoxedWord);
		try
		{
			// The defaults give a 2 × 7 grid of 14 cells.
			rows = settings.getInt(R.styleable.BoxedWord_rows, 2);
			columns = settings.getInt(R.styleable.BoxedWord_columns, 7);
		}
		finally
		{
			settings.recycle();
		}
			
		// Nessuna cache persistente del disegno.
		setPersistentDrawingCache(PERSISTENT_NO_CACHE);
				
		// Memorizzo temporaneamente il context che mi servira dopo.
		this.context = context;
		
		// Costruisco le mappe dei drawable, sia quelli iniziali sia quelli finali.
		this.initialResIds = buildResMap(GameResources.letterDrawables);
		// Both maps are built from the same alphabet before buildGrid, so every letter has both an
		// initial resource and a last frame.
		this.lastFrameResIds = buildResMap(GameResources.lastFrameDrawables);
		
		// Costruisco la griglia secondo le dimensioni impostate.
		buildGrid(rows, columns);
	}

	/**
	 * Trasferisce dagli array delle lettere e del mapping delle risorse a una
	 * tabella dove alla lettera corrisponda l'ID di risorsa con la relativa immagine. 
	 *
	 * @param resIds		la lista degli ID di risorsa parallela all'alfabeto
	 * @return				la tabella lettera -> ID di risorsa
	 */
	private static HashMap buildResMap(int[] resIds)
	{
		// If a letter appears twice in the alphabet, it keeps the resource id from its last
		// position.
		HashMap mapping = new HashMap();
		
		int keyCount = GameResources.alphabet.length;
		assert (keyCount == resIds.length) : String.format("L'elenco delle lettere (%d) e delle risorse mappate (%d) devono avere la stessa lunghezza", keyCount, resIds.length);
		
		for (int i = 0; i < keyCount; i++)
		{
			char letter = GameResources.alphabet[i];
			int resId = resIds[i];
			
			mapping.put(letter, resId);
		}
		
		return mapping;
	}

	/**
	 * Aggiunge le viste della griglia, una riga alla volta.
	 * 
	 * @param rows			il numero di righe
	 * @param columns		il numero di colonne
	 */
	private void buildGrid(int rows, int columns)
	{
		// Sets the maximum word length; a longer word trips the assert in updateWord.
		this.cellCount = rows * columns;
		
		// Memorizzo le viste perche poi il setWord le riutilizza.
		this.cells = new AnimatedView[this.cellCount];
		
		String simpleClassName = BoxedWord.class.getSimpleName();
		
		int cellIndex = 0;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		for (int row = 0 ; row < rows ; row++)
		{
			TableRow tableRow = (TableRow)inflater.inflate(R.layout.boxes_tr, null);
			
			for (int column = 0 ; column < columns ; column++)
			{
				AnimatedView letterView = (AnimatedView)inflater.inflate(R.layout.boxes_iv, null);
				
				// Cell 3 gets "BoxedWord_3". With the AnimatedView prefix added, each cell has its
				// own keys in the shared bundle.
				String viewId = simpleClassName + "_" + Integer.toString(cellIndex);
				
				letterView.setFreezeId(viewId);
				// Every cell starts with the same image and no background until a word is set.
				letterView.setInitialResource(R.drawable.cell_empty);
			
				// Aggiungo la subview appena creata e preparata.
				tableRow.addView(letterView);
				
				this.cells[cellIndex] = letterView;
				cellIndex++;
			}
			
			// Aggiungo la riga appena creata e riempita.
			this.addView(tableRow);
		}
	}
	/**
	 * Disegna la parola segreta all'inizio del gioco.
	 * 
	 * @param word			l'elenco dei caratteri da assegnare
	 */
	public void setInitialWord(char[] word)
	{
		updateWord(word, true);
	}
	
	/**
	 * Disegna la parola segreta man mano che vengono indovinate le lettere.
	 * 
	 * @param word			l'elenco dei caratteri da assegnare
	 */
	public final void setWord(char[] word)
	{
		updateWord(word, false);
	}
	
	private void updateWord(char[] word, boolean isInitState)
	{
		assert (word != null) : "La parola corrente non può essere null";
		assert (word.length > 0) : "La parola corrente non può essere vuota";
		assert (word.length <= this.cellCount) : String.format("La parola corrente (%s) è troppo lunga (%d) per le dimensioni del tabellone (%d)", new String(word), word.length, this.cellCount);
		
		int wordLen = word.length;
		
		// Rialloco l'array se manca o se la lunghezza e' cambiata.
		if(currentWord == null || currentWord.length != wordLen)
		{
			// A fresh array holds only '\0', so after a length change every letter counts as
			// changed and is redrawn.
			currentWord = new char[wordLen];
		}
		
		for (int letterIndex = 0; letterIndex < wordLen; letterIndex++)
		{
			// Cells past the word length are not touched and keep whatever they last showed.
			AnimatedView view = cells[letterIndex];
			
			char letter = Character.toLowerCase(word[letterIndex]);
			
			assert (initialResIds.containsKey(letter)) : String.format("Carattere non supportato dal tabellone, manca il drawable: '%c' (= 0x%X = %d)", letter, (int)letter, (int)letter);
			// With assertions disabled, a letter missing from the map makes this unboxing throw
			// NullPointerException.
			int initialResId = (Integer)initialResIds.get(letter);
			
			assert (lastFrameResIds.containsKey(letter)) : String.format("Carattere non supportato dal tabellone, manca il last frame: '%c' (= 0x%X = %d)", letter, (int)letter, (int)letter);
			int lastFrameResId = (Integer)lastFrameResIds.get(letter);
			
			// Ridisegno solo le lettere cambiate.
			boolean letterChanged = currentWord[letterIndex] != letter;
			
			if (isInitState)
			{
				currentWord[letterIndex] = letter;
				
				// At the start, the last frame goes straight into the image, so no animation
				// plays.
				view.setInitialResource(lastFrameResId); // Qui vogliamo sempre che appaia l'ultimo frame.
			}
			else if (letterChanged)
			{
				currentWord[letterIndex] = letter;
						
				// Unchanged letters are skipped, so their animation is not restarted on every
				// guess.
				view.setFrameResources(initialResId, lastFrameResId);
			}
		}
	}
	
	/**
	 * Salva tutta la parola e i frame di ciascuna lettera.
	 */
	@Override
	public final void saveState(AapFreezer freezer)
	{
		Bundle bundle = freezer.getBundle();
		
		// Precondition: a word has been set, since currentWord.length is read below.
		bundle.putCharArray(className + "_currentWord", currentWord);
		
		// Itero anche i figli per salvare singolarmente i frame finali.
		int letterCount = currentWord.length;
		// Only the cells in use are saved; the others keep their constructor image.
		for (int letterIndex = 0; letterIndex < letterCount; letterIndex++)
		{
			cells[letterIndex].saveState(freezer);
		}
	}
	
	/**
	 * Ripristina tutta la parola e i frame di ciascuna lettera.
	 */
	@Override
	public final void restoreState(AapFreezer freezer)
	{
		Bundle bundle = freezer.getBundle();
		
		// Expects a bundle written by saveState; a missing entry yields null, and the length read
		// below then fails.
		currentWord = bundle.getCharArray(className + "_currentWord");
		
		// Itero anche i figli per ripristinare singolarmente i frame finali.
		int letterCount = currentWord.length;
		for (int letterIndex = 0; letterIndex < letterCount; letterIndex++)
		{
			// Each cell restores its own ids under its freeze id; the word itself is not redrawn
			// here.
			cells[letterIndex].restoreState(freezer);
		}
	}
}
