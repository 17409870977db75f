/*
 * Holds the landing screen's bindable state: four checked flags that start false and four click
 * commands, each built with a reference back to this view model. openExternalUri and showRawText
 * wrap a VIEW intent and hand it to the workflow engine; both are package-visible, so classes in
 * this package can call them. refresh clears every flag and then checks the EULA: when it is not
 * accepted, it restarts the workflow if the EULA was rejected and otherwise navigates to the EULA
 * screen. The lifecycle callbacks do nothing.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.model.settings.SettingsRepository;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$Landing$Destinations;
import com.g0.aap.general.AapResourceManager;
import com.g0.aap.ui.viewmodels.AapViewModel;
import com.g0.aap.workflow.AapWorkflowEngine;

import gueei.binding.Command;
import gueei.binding.observables.BooleanObservable;

public class LandingViewModel extends AapViewModel {
	
	final AapWorkflowEngine workflowEngine;
	final AapResourceManager resourceManager;
	private final SettingsRepository settingsRepository;
	
	public BooleanObservable playGame_checked;

	public BooleanObservable goToMarket_checked;
	public BooleanObservable goToAppWall_checked;
	public BooleanObservable goToWebSite_checked;
	
	public Command playGame_onClick;
	public Command goToMarket_onClick;
	public Command goToAppWall_onClick;
	public Command goToWebSite_onClick;
	
	private static final Boolean falseValue = Boolean.FALSE;
	
	/**
	 * Apre l'URI esterno contenuto nella risorsa indicata
	 * @param uriResId l'id della risorsa stringa con l'URI
	 */
	void openExternalUri(int uriResId) {
		String externalUriString = this.resourceManager.getString(uriResId);
		// Checked only when assertions are enabled; otherwise a null string goes straight on to
		// Uri.parse.
		assert externalUriString != null : "externalUriString non può essere null";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(externalUriString));
		this.workflowEngine.startExternalActivity(intent);
	}
	
	/**
	 * Apre il testo contenuto nella risorsa raw indicata
	 * @param rawResId l'id della risorsa raw di testo
	 */
	void showRawText(int rawResId) {
		// The raw resource is opened through its android.resource: URI as plain text.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ R.class.getPackage().getName() + "/" + rawResId), "text/plain");
		this.workflowEngine.startExternalActivity(intent);
	}
	
	public LandingViewModel(AapWorkflowEngine workflowEngine, AapResourceManager resourceManager, SettingsRepository settingsRepository) {
		
		assert workflowEngine != null : "Il workflowEngine non può essere null";
		assert resourceManager != null : "Il resource manager non può essere null";
		assert settingsRepository != null : "Il settings repository non può essere null";
		
		this.workflowEngine = workflowEngine;
		this.resourceManager = resourceManager;
		this.settingsRepository = settingsRepository;
		
		// Every flag starts from the shared Boolean.FALSE constant.
		this.playGame_checked = new BooleanObservable(falseValue);
		
		this.goToMarket_checked = new BooleanObservable(falseValue);
		this.goToAppWall_checked = new BooleanObservable(falseValue);
		this.goToWebSite_checked = new BooleanObservable(falseValue);
		
		this.playGame_onClick = new LandingStartCommand(this);
		this.goToMarket_onClick = new LandingInfoCommand(this);
		this.goToAppWall_onClick = new LandingOptionsCommand(this);
		this.goToWebSite_onClick = new LandingHelpCommand(this);
	}
	
	@Override
	public final void onPause() {
		// nop
	}
	
	@Override
	public final void onResume() {
		// nop
	}

	@Override
	public final void onDestroy() {
		// nop
	}
	
	public final void refresh() {

		// The flags are cleared before the EULA check, so the buttons show unchecked whenever the
		// screen is refreshed.
		this.playGame_checked.set(falseValue);
		this.goToMarket_checked.set(falseValue);
		this.goToAppWall_checked.set(falseValue);
		this.goToWebSite_checked.set(falseValue);
		
		// Se non ha accettato l'EULA mostro la richiesta di conferma dell'EULA
		if(!this.settingsRepository.isEulaAccepted()) {
			// Se l'EULA è stata rifiutata il workflow riparte dall'inizio
			if(this.settingsRepository.isEulaRejected()) {
				// A rejected EULA sends the whole workflow back to its start rather than showing
				// the EULA again.
				this.workflowEngine.start();
			}
			else {
				this.workflowEngine.navigateTo(AdamdroidWorkflowDefinition$Landing$Destinations.showEula);
			}
		}
		// This runs on every refresh, whichever branch was taken, including right after start().
		this.settingsRepository.clearRejection();
	}
	
}
