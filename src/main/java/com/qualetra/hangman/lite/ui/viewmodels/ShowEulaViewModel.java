/*
 * Backs the EULA screen: it reads the EULA text once from the long text repository at construction
 * and exposes accept and reject commands plus two checked flags for binding. The commands reach
 * the settings repository and workflow engine through package-visible fields. resetChecks clears
 * both flags, and the lifecycle hooks do nothing.
 */
package com.qualetra.hangman.lite.ui.viewmodels;

import com.qualetra.hangman.lite.model.settings.SettingsRepository;
import com.qualetra.hangman.lite.resources.LongTextRepository;
import com.g0.aap.ui.viewmodels.AapViewModel;
import com.g0.aap.workflow.AapWorkflowEngine;

import gueei.binding.Command;
import gueei.binding.observables.BooleanObservable;
import gueei.binding.observables.StringObservable;

public class ShowEulaViewModel extends AapViewModel {

	// Model
	final AapWorkflowEngine workflowEngine;
	/**
	 * Package-visible so AcceptEulaCommand and RejectEulaCommand can record the user's choice
	 * here.
	 */
	final SettingsRepository settingsRepository;

	public Command acceptEula_onClick;
	public Command rejectEula_onClick;
	public BooleanObservable acceptEula_checked;
	public BooleanObservable rejectEula_checked;

	/**
	 * One shared boxed false used both to initialise and to reset the two checked observables.
	 */
	private static final Boolean falseValue = false;
	
	public StringObservable eula_Text;
	
	private final LongTextRepository longTextRepository;

	
	public ShowEulaViewModel(AapWorkflowEngine workflowEngine
				, SettingsRepository settingsRepository
				, LongTextRepository longTextRepository) {
		assert workflowEngine != null : "Il workflowEngine non può essere null";
		assert settingsRepository != null : "Il settingsRepository non può essere null";
		assert longTextRepository != null : "Il longTextRepositorynon non può essere null";
		this.workflowEngine = workflowEngine;
		this.settingsRepository = settingsRepository;
		this.longTextRepository = longTextRepository;
		this.acceptEula_onClick = new AcceptEulaCommand(this);
		this.rejectEula_onClick = new RejectEulaCommand(this);
		this.acceptEula_checked = new BooleanObservable(ShowEulaViewModel.falseValue);
		this.rejectEula_checked = new BooleanObservable(ShowEulaViewModel.falseValue);
		
		// Read once at construction under the "EULA" key; nothing in this class refreshes
		// eula_Text afterwards.
		String eulaText = this.longTextRepository.readText("EULA");
		this.eula_Text = new StringObservable(eulaText);
	}
	
	public final void acceptEula() {
		this.settingsRepository.rejectEula();
	}

	
	@Override
	public final void onRestart() {
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onStop() {
	}

	/**
	 * Clears both check flags so that neither the accept nor the reject option shows as selected.
	 */
	public final void resetChecks() {
		this.acceptEula_checked.set(ShowEulaViewModel.falseValue);
		this.rejectEula_checked.set(ShowEulaViewModel.falseValue);
	}
}
