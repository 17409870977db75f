package com.qualetra.hangman.lite.ui.viewmodels;

import android.content.Context;
import android.util.Log;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.model.game.WordArea;
import com.qualetra.hangman.lite.model.game.WordAreaMachine;
import com.qualetra.hangman.lite.ui.controls.EnabledCollectionAdapter;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$SelectWordArea$Destinations;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;
import com.g0.aap.ui.viewmodels.AapViewModel;
import com.g0.aap.workflow.AapWorkflowEngine;

import gueei.binding.Command;
import gueei.binding.collections.ArrayListObservable;
import gueei.binding.viewAttributes.templates.SingleTemplateLayout;

/**
 * Lists the word areas as grid buttons and moves to the game when one is clicked.
 */
public class SelectWordAreaViewModel extends AapViewModel {

	@SuppressWarnings(value = {"rawtypes"})
	public EnabledCollectionAdapter areas_adapter;

	public Command areas_onItemClicked;
	
	ArrayListObservable<WordAreaObservable> areas;
	
    final AapWorkflowEngine workflowEngine;
    final WordAreaMachine wordAreaMachine;
    
    private static final String logTag = "BC." + SelectWordAreaViewModel.class.getSimpleName();
	
	/**
	 * Oggetto delle notifiche 
	 */
	private AapNotificationRegistry notificationRegistry;
    
    /**
     * Listener alle notifiche
     */
    private IAapEntityPropertyListener listener;

    /**
     * Seleziona l'area cliccata e passa al gioco
     * @param position la posizione dell'area nella lista
     */
    void onAreaClicked(int position) {
    	WordAreaObservable wordAreaObservable = this.areas.b(position);
    	// Marked checked before navigating, so the clicked button shows as checked.
    	wordAreaObservable.checked.set(Boolean.TRUE);
    	// The area is passed to the machine by its title, not by its position.
    	String title = wordAreaObservable.title.get();
    	this.wordAreaMachine.selectArea(title);
    	this.workflowEngine.navigateTo(AdamdroidWorkflowDefinition$SelectWordArea$Destinations.playGame);
    }

    public SelectWordAreaViewModel(AapWorkflowEngine workflowEngine, WordAreaMachine wordAreaMachine, Context applicationContext) {
    	
    	assert workflowEngine != null : "Il workflowEngine non può essere null";
    	assert wordAreaMachine != null : "La Word Area Machine non può essere null";
    	assert applicationContext != null : "Il context non può essere null";
    	
    	this.workflowEngine = workflowEngine;
    	this.wordAreaMachine = wordAreaMachine;
    	
    	// Inizializza una volta sola il filtro per la conversione in grey-scale a colori dell'icona
    	WordAreaObservable.initGrayscaleFilter();
    	
    	// Crea l'adapter
		try {
			// One template serves both layout arguments of the adapter.
			SingleTemplateLayout template = new SingleTemplateLayout(R.layout.gridbutton_template);
			this.areas = new ArrayListObservable<WordAreaObservable>(WordAreaObservable.class);
			this.areas_adapter = new EnabledCollectionAdapter(applicationContext, areas, template, template);
		}
		catch(Exception ex) {
			// Logged and rethrown unchecked, so construction fails instead of leaving the list or
			// the adapter null.
			Log.e(logTag, "Eccezione durante la creazione dell'adapter", ex);
			throw new RuntimeException(ex);
		}
		
		this.areas_onItemClicked = new WordAreaItemClickCommand(this);
		
		// Inizializza la registrazione alle notifiche di variazione dell'area Word Area Machine
		this.notificationRegistry = AapNotificationRegistry.getInstance();
		this.listener = new WordAreaListener(this);
		// Registered at construction and again on each onResume; onPause removes it.
		notificationRegistry.registerEntityListener(listener, this.wordAreaMachine);
    }
    
    /**
     * Metodo di notifica gestito dal listener. Aggiunge le nuove word aree
     */
    public final void onWordAreasChanged(IAapEntityPropertyNotifier sender) {
    	
    	assert sender == wordAreaMachine : "Evento property changed non proveniente dal Word area machine: " + sender;
    	
    	// The whole list is rebuilt from scratch in the order of getAreas(); an empty array leaves
    	// it empty.
    	WordArea[] _areas = this.wordAreaMachine.getAreas();
        
        // Adesso non dovrebbe più succedere
        assert _areas != null : "Le aree non possono essere null a questo punto";
       
        // svuotiamolo e lo ricarichiamo
        this.areas.clear();
        for(int i = 0; i < _areas.length; i++) {
        	WordAreaObservable wordAreaObservable = new WordAreaObservable(_areas[i]);
        	this.areas.add(wordAreaObservable);
        }
    }
    
    /**
     * Assegna il listener per le notifiche.
     */
    @Override
    public final void onResume() {
    	// Pairs with onPause, so area changes are only received while resumed.
    	notificationRegistry.registerEntityListener(listener, wordAreaMachine);
    }
    
    @Override
    public final void onPause() {
    	// Toglie il Listener per le notifiche di cambiamento delle wordarea
    	notificationRegistry.unregisterEntityListener(listener, wordAreaMachine);
    }

	@Override
	public final void onDestroy() {
		//nop
	}
}
