package com.qualetra.hangman.lite.ui.viewmodels;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.qualetra.hangman.lite.model.game.Match;
import com.qualetra.hangman.lite.model.game.Match$State;
import com.qualetra.hangman.lite.model.game.WordArea;
import com.qualetra.hangman.lite.model.game.WordAreaMachine;
import com.qualetra.hangman.lite.resources.LatinAlphabet;
import com.qualetra.hangman.lite.ui.controls.BoxedWord;
import com.qualetra.hangman.lite.ui.controls.Gallows;
import com.qualetra.hangman.lite.ui.controls.IKeyPressedEventListener;
import com.qualetra.hangman.lite.ui.controls.Keyboard;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogConsumer;
import com.qualetra.hangman.lite.ui.dialogs.IThreeButtonDialogProducer;
import com.qualetra.hangman.lite.ui.dialogs.consumers.EndMatchDialogController;
import com.qualetra.hangman.lite.ui.dialogs.consumers.InterruptMatchDialogController;
import com.qualetra.hangman.lite.ui.effects.SoundPlayer;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$PlayGame$Destinations;
import com.g0.aap.general.AapResourceManager;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;
import com.g0.aap.ui.viewmodels.AapViewModel;
import com.g0.aap.workflow.AapWorkflowEngine;

import gueei.binding.Observable;

/**
 * ViewModel della finestra di gioco
 *
 */
@SuppressWarnings(value = {"unchecked"})
public class PlayGameViewModel extends AapViewModel implements IKeyPressedEventListener {

	private final AapWorkflowEngine workflowEngine;
	final WordAreaMachine wordAreaMachine;
	final Match match;
	private final PlayGameStateUpdater matchChangeHandler;
	private final String alphabet;

	private final AapResourceManager resourceManager;
	
	// Dialog controllers stay null until setDialogProducer is called; onDestroy and saveState
	// check for null.
	IThreeButtonDialogConsumer endMatchDialog;
	private IThreeButtonDialogConsumer interruptMatchDialog;
	BoxedWord boxedWord;
	Gallows gallows;
	Keyboard keyboard;
	SoundPlayer soundPlayer;
	
	public Observable areaIcon_source;
	
	/**
	 * Oggetto delle notifiche
	 */
	private AapNotificationRegistry notificationRegistry;

	/**
	 * Il listener alle modifiche del Match
	 */
	private IAapEntityPropertyListener matchListener;
	/**
	 * Il listener alle modifiche della Word Area
	 */
	private IAapEntityPropertyListener wordAreaListener;
	
	/**
	 * Indica se il ViewModel sta in fasi di recupero dallo stato
	 */
	boolean restoring;
	
	/**
	 * Aggiorna l'icona dell'area quando la word area machine notifica una variazione
	 */
	void onWordAreaChanged(IAapEntityPropertyNotifier sender) {
		assert sender == this.wordAreaMachine : "Evento property changed non proveniente dal word area machine: " + sender;
		WordArea area = this.wordAreaMachine.getSelectedArea();
		this.areaIcon_source.set(area.image);
	}
	
	/**
	 * Il costruttore
	 * @param workflowEngine il workflowEngine personale
	 * @param wordAreaMachine la wordAreaMachine personale
	 * @param match la partita in corso
	 */
	public PlayGameViewModel(AapWorkflowEngine workflowEngine, WordAreaMachine wordAreaMachine, Match match, AapResourceManager resourceManager) {
		
		assert workflowEngine != null : "Il workflowEngine non può essere null";
		assert wordAreaMachine != null : "La word area machine non può essere null";
		assert match != null : "Il match non può essere null";
		assert resourceManager != null : "Il resource manager non può essere null"; 
		
		restoring = false;
		
		this.resourceManager = resourceManager;
		
		this.workflowEngine = workflowEngine;
		this.wordAreaMachine = wordAreaMachine;
		this.match = match;
		// The updater receives this model, and onMatchChanged delegates every match change to it.
		this.matchChangeHandler = new PlayGameStateUpdater(this);	
		
		// The alphabet string is built once and used by guessLetter to filter input.
		this.alphabet = String.valueOf(LatinAlphabet.getLetters());
		
		this.areaIcon_source = new Observable(Drawable.class);
		
		// Se l'area iniziale esiste l'icona va aggiornata
		WordArea area = this.wordAreaMachine.getSelectedArea();
		// With no initial area, the icon stays unset until the first word area notification.
		if(area != null) {
			this.areaIcon_source.set(area.image);
		}
		
		// Inizializza la registrazione alle notifiche di variazione del match corrente
		notificationRegistry = AapNotificationRegistry.getInstance();
		// La registrazione sarà rinnovata ad ogni onResume
		this.matchListener = new PlayGameRelayListener(this);
		// Both listeners are registered here and again on each onResume; onPause removes them.
		notificationRegistry.registerEntityListener(this.matchListener, this.match);
		
		// Inizializza la registrazione alle notifiche di variazione dell'area Word Area Machine
		this.wordAreaListener = new PlayGameListener(this);
		notificationRegistry.registerEntityListener(this.wordAreaListener, this.wordAreaMachine);		
	}

	/**
	 * Invocato quando il match notifica una variazione: sincronizza lo stato della partita
	 */
	public final void onMatchChanged(IAapEntityPropertyNotifier sender) {
		
		assert sender == this.match : "Il sender dell'entityPropertyChanged non può essere diverso dal match";
		
		matchChangeHandler.syncState();
	}

	/**
	 * @return la parola da indovinare
	 */
	public final String getSolution() {
		return this.match.getSolution();
	}

	/**
	 * Chiude la fase di ripristino: le viste hanno già recuperato il proprio stato
	 */
	final void restoreMatchState() {
		this.restoring = false;
	}
	
	/**
	 * Imposta il controllo di output grafico della parola
	 * @param boxedWord il controllo della parola
	 */
	public final void setBoxedWord(BoxedWord boxedWord) {
		assert boxedWord != null : "Il boxedWord non può essere null";
		this.boxedWord = boxedWord;
	}
	
	/**
	 * Imposta il controllo dell'impiccato
	 * @param gallows l'impiccato
	 */
	public final void setGallows(Gallows gallows) {
		assert gallows != null : "Il gallows non può essere null";
		this.gallows = gallows;
	}
	
	/**
	 * Imposta la keyboard
	 * @param keyboard la tastiera
	 */
	public final void setKeyboard(Keyboard keyboard) {
		assert keyboard != null : "La keyboard non può essere null";
		
		this.keyboard = keyboard;
		this.keyboard.setKeyPressedEventListener(this);
	}
	
	/**
	 * Imposta il sound player
	 * @param soundPlayer il sound player
	 */
	public final void setSoundPlayer(SoundPlayer soundPlayer) {
		assert soundPlayer != null : "Il sound player non può essere null";
		this.soundPlayer = soundPlayer;
	}
	
	/**
	 * Crea il controller del dialogo del tipo indicato
	 * @param dialogProducer il producer del dialogo
	 * @param kind il tipo di dialogo
	 */
	public final void setDialogProducer(IThreeButtonDialogProducer dialogProducer, PlayGameViewModel$DialogKind kind) {
		
		assert kind != null : "Il tipo di dialogo non può essere null";
		assert dialogProducer != null : "Il producer del " + kind + " non può essere null";
		
		// Calling again for the same kind replaces the earlier controller.
		switch(kind) {
			case EndMatchDialog :
				this.endMatchDialog = new EndMatchDialogController(this, this.resourceManager, dialogProducer);
				break;
			case InterruptMatchDialog :
				this.interruptMatchDialog = new InterruptMatchDialogController(this, this.resourceManager, dialogProducer);
				break;
			default:
				assert false : "Tipo di producer non riconosciuto: " + kind;
				break;
		}
	}
	
	/**
	 * Notifica l'interruzione del match
	 */
	public final void interruptMatch() {
		// RUNNING asks for confirmation through the interrupt dialog, which setDialogProducer must
		// have created. A won or lost match goes straight back to area selection, and other states
		// do nothing.
		Match$State state = this.match.getState();
		switch(state) {
			case RUNNING:
				this.interruptMatchDialog.show(state);
				break;
			case WON:
			case LOST:
				this.workflowEngine.navigateBack(AdamdroidWorkflowDefinition$PlayGame$Destinations.selectWordArea);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Gioca la lettera se appartiene all'alfabeto
	 * @param letter la lettera da indovinare
	 * @return true se la lettera è stata giocata
	 */
	public final boolean guessLetter(char letter) {
		// Only the lookup is lowercased, and onKeyPressed receives the letter as typed. For
		// example, 'A' passes if the alphabet holds 'a', and 'A' is guessed while the match runs.
		boolean letterPressed = alphabet.indexOf(Character.toLowerCase(letter)) != -1;
		if(letterPressed) {
			onKeyPressed(letter);
		}
		return letterPressed;
	}
	
	/**
	 * Metodo invocato per passare alla selezione della word area
	 */
	public final void goToWordAreaSelection() {
		this.workflowEngine.navigateBack(AdamdroidWorkflowDefinition$PlayGame$Destinations.selectWordArea);
	}
	
	public final void goToNewMatch() {
		this.workflowEngine.navigateBack(AdamdroidWorkflowDefinition$PlayGame$Destinations.playGame);
	}
	
	/*
	 * IKeyPressedEventListener 
	 */
	@Override
	public final void onKeyPressed(char letter) {
		// Keys are ignored once the match is won or lost; unlike guessLetter, no alphabet check is
		// made here.
		boolean isGameOver = match.getState() == Match$State.LOST || match.getState() == Match$State.WON;
		if(!isGameOver) {
			match.guess(letter);			
		}
	}

	/**
	 * Al resume riregistrare i listener alle notifiche
	 */
	@Override
	public final void onResume() {
		// Needs setSoundPlayer beforehand; sounds unloaded in onPause are loaded again before the
		// listeners return.
		this.soundPlayer.reloadSounds();
		notificationRegistry.registerEntityListener(matchListener, match);
		
		// Registrazione listener cambi word area machine
		notificationRegistry.registerEntityListener(this.wordAreaListener, this.wordAreaMachine);
	}

	/*
	 * Al pause scaricare i suoni e rimuovere i listener alle notifiche
	 */
	@Override
	public final void onPause() {
		// Mirror of onResume: while paused, sounds are freed and both listeners are removed.
		soundPlayer.unloadSounds();
		notificationRegistry.unregisterEntityListener(matchListener, match);
		
		// Rimozione della registrazione del listener
		notificationRegistry.unregisterEntityListener(this.wordAreaListener, this.wordAreaMachine);
	}

	/**
	 * Al destroy del ViewModel occorre dismettere le referenze verso le view
	 * per evitare memory leak
	 */
	@Override
	public final void onDestroy() {
		if(this.endMatchDialog != null) {
			this.endMatchDialog.clearListeners();
		}
		if(this.interruptMatchDialog != null) {
			this.interruptMatchDialog.clearListeners();
		}
		// Needs keyboard and soundPlayer to be set. The sound pool is released here, so onResume
		// must not follow.
		this.keyboard.setKeyPressedEventListener(null);
		this.soundPlayer.release();
	}

	@Override
	public final void saveState(AapFreezer freezer) {
		
		super.saveState(freezer);
		
		Bundle bundle = freezer.getBundle();
		
		boolean isEndDialogShown = this.endMatchDialog != null && this.endMatchDialog.isDialogShowing();
		boolean isInterruptDialogShown = this.interruptMatchDialog != null && this.interruptMatchDialog.isDialogShowing();
		
		// Both flags are always written, so restoreState can read them even when no dialog was
		// open.
		bundle.putBoolean(keyPrefix + "isEndDialogShown", isEndDialogShown);
		bundle.putBoolean(keyPrefix + "isInterruptDialogShown", isInterruptDialogShown);
		
		if(isEndDialogShown) {
			// Dialog state is saved only for a dialog that is showing.
			this.endMatchDialog.saveState(freezer);
		}
		if(isInterruptDialogShown) {
			this.interruptMatchDialog.saveState(freezer);
		}
	}

	@Override
	public final void restoreState(AapFreezer freezer) {
		super.restoreState(freezer);
		
		// Package-visible flag marking that restoration has begun; restoreMatchState clears it
		// once the restored match has been synchronised.
		this.restoring = true;
		
		Bundle bundle = freezer.getBundle();

		// A missing key reads as false, so no dialog restore is attempted.
		boolean isEndDialogShown = bundle.getBoolean(keyPrefix + "isEndDialogShown");
		boolean isInterruptDialogShown = bundle.getBoolean(keyPrefix + "isInterruptDialogShown");
		
		// Controllers must be created by setDialogProducer before restoreState, or the assertion
		// fails.
		if(isEndDialogShown) {
			assert endMatchDialog != null : "Il controller dell'end match dialog non può essere null";
			this.endMatchDialog.restoreState(freezer);
		}
		
		if(isInterruptDialogShown) {
			assert this.interruptMatchDialog != null : "Il controller dell'interrupt match dialog non può essere null";
			this.interruptMatchDialog.restoreState(freezer);
		}
	}

	// The class name prefixes the bundle keys so they do not collide with other entries in the
	// same Bundle.
	private static final String keyPrefix = PlayGameViewModel.class.getName();
}
