/*
 * Shows the landing layout bound to a LandingViewModel built from the application's workflow
 * engine, resource manager and settings repository, and refreshes that view model every time the
 * screen resumes.
 */
package com.qualetra.hangman.lite.ui.activities;

import android.os.Bundle;

import com.qualetra.hangman.lite.HangmanLiteApplication;
import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.ui.viewmodels.LandingViewModel;
import com.g0.aap.ui.activities.AapActivity;
import com.g0.aap.ui.viewmodels.AapViewModel;

import gueei.binding.Binder;

public class LandingActivity extends AapActivity {

    @Override
    public void onCreate(Bundle inState) {

        super.onCreate(inState);
        Binder.setAndBindContentView(this, R.layout.landing, getViewModel());

        return;
    }

    @Override
    protected final AapViewModel createViewModel() {
        HangmanLiteApplication application = (HangmanLiteApplication) getApplication();

        LandingViewModel vm =
                new LandingViewModel(application.getWorkflowEngine(),
                        application.getResourceManager(),
                        application.getSettingsRepository());
        return vm;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast holds because createViewModel only returns a LandingViewModel. refresh runs on
        // the first show and again on each return to this screen.
        LandingViewModel vm = (LandingViewModel) getViewModel();
        vm.refresh();
    }

}
