/*
 * Backs the word language selection screen: the constructor builds the bound list and click
 * command, then registers a listener on the word language machine, whose notifications call
 * reloadLanguages to rebuild the list from the machine's languages. Clicks go through
 * LanguageItemClickCommand, which reads workflowEngine, wordLanguageMachine and
 * language_list_items directly, so those stay package-visible or public. Listening stops in onStop
 * and resumes in onRestart.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import com.qualetra.hangman.lite.model.game.WordLanguage;
import com.qualetra.hangman.lite.model.game.WordLanguageMachine;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;
import com.g0.aap.ui.viewmodels.AapViewModel;
import com.g0.aap.workflow.AapWorkflowEngine;

import gueei.binding.Command;
import gueei.binding.collections.ArrayListObservable;

public class SelectWordLanguageViewModel extends AapViewModel {

	// Common fields
	final AapWorkflowEngine workflowEngine;
	final WordLanguageMachine wordLanguageMachine;
	
	// Binding
	public ArrayListObservable language_list_items;
	/**
	 * Bound item click handler; it uses the clicked position against language_list_items, so that
	 * list's order must match what the view shows.
	 */
	public Command languages_onItemClicked;
	
	// Notification
	private AapNotificationRegistry notificationRegistry;
	private IAapEntityPropertyListener propertyListener;
	
	public SelectWordLanguageViewModel(AapWorkflowEngine workflowEngine 
			, WordLanguageMachine wordLanguageMachine) {
		assert workflowEngine != null : "Il workflowEngine non può essere null";
		assert wordLanguageMachine != null : "La Word Language Machine non può essere null";
		// Common fields
		this.workflowEngine = workflowEngine;
		this.wordLanguageMachine = wordLanguageMachine;
		// Binding
		this.language_list_items = new ArrayListObservable(WordLanguageObservable.class);
		this.languages_onItemClicked = new LanguageItemClickCommand(this);
		// Notification 
		this.notificationRegistry = AapNotificationRegistry.getInstance();
		this.propertyListener = new LanguageListListener(this);
		// Registered last, after every field is set, because a notification calls reloadLanguages,
		// which needs wordLanguageMachine and language_list_items.
		this.notificationRegistry.registerEntityListener(this.propertyListener, this.wordLanguageMachine);
	}

	public final void reloadLanguages(IAapEntityPropertyNotifier notifier) {
		assert notifier == this.wordLanguageMachine : 
					"Evento property changed non proveniente dal Word language machine: " 
							+ notifier;
		// Recupera i language dal model
		WordLanguage[] languages = this.wordLanguageMachine.getLanguages();
		assert languages != null : "I languages non possono essere null a questo punto";
		// Clearing first makes each reload replace the list instead of appending, so repeated
		// notifications never duplicate entries; an empty languages array leaves the list empty.
		this.language_list_items.clear();
		for (int i = 0; i < languages.length; i++) {
			WordLanguageObservable languageObservable = new WordLanguageObservable(languages[i]);
			this.language_list_items.add(languageObservable);
		}
	}


	@Override
	public final void onRestart() {
		// Re-registers the listener removed in onStop; the list is not reloaded here, only on the
		// next notification that reaches the listener.
		this.notificationRegistry.registerEntityListener(this.propertyListener, this.wordLanguageMachine);
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onStop() {
		// Unregisters while the screen is stopped so machine changes do not rebuild the list in
		// the background.
		this.notificationRegistry.unregisterEntityListener(this.propertyListener, this.wordLanguageMachine);
	}

}
