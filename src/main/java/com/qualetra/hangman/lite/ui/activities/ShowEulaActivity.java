/*
 * Shows the EULA layout bound to a ShowEulaViewModel built from the settings and long-text
 * repositories, resets its checks on each resume, and calls its acceptEula when Back is released.
 */
package com.qualetra.hangman.lite.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import com.qualetra.hangman.lite.HangmanLiteApplication;
import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.ui.viewmodels.ShowEulaViewModel;
import com.g0.aap.ui.activities.AapActivity;
import com.g0.aap.ui.viewmodels.AapViewModel;

import gueei.binding.Binder;

public class ShowEulaActivity extends AapActivity {

    @Override
    public void onCreate(Bundle inState) {

        super.onCreate(inState);
        Binder.setAndBindContentView(this, R.layout.show_eula, getViewModel());

        return;
    }

    @Override
    protected final AapViewModel createViewModel() {
        HangmanLiteApplication application = (HangmanLiteApplication) getApplication();

        ShowEulaViewModel vm =
                new ShowEulaViewModel(application.getWorkflowEngine(),
                        application.getSettingsRepository(),
                        application.getLongTextRepository());
        return vm;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every time this View becomes visible, the "Eula accepted" checks
        // should be RESET
        ShowEulaViewModel vm = (ShowEulaViewModel) getViewModel();
        vm.resetChecks();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back calls acceptEula and then still falls through to the default key handling below, so
        // the usual Back behaviour also runs; other keys go straight to that handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ShowEulaViewModel vm =
                    (ShowEulaViewModel) getViewModel();
            vm.acceptEula();
        }
        return super.onKeyUp(keyCode, event);
    }

}
