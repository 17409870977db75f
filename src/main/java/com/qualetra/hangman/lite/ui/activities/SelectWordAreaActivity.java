/*
 * Shows the word-area selection layout bound to a SelectWordAreaViewModel over the shared
 * word-area machine, passing this activity to the view model, and then binds the banner views.
 */
package com.qualetra.hangman.lite.ui.activities;

import android.os.Bundle;

import com.qualetra.hangman.lite.HangmanLiteApplication;
import com.qualetra.hangman.lite.R;
import com.qualetra.hangman.lite.ui.viewmodels.SelectWordAreaViewModel;
import com.g0.aap.ui.viewmodels.AapViewModel;

import gueei.binding.Binder;

public class SelectWordAreaActivity extends AdmobOnlyBannerAapActivity {

    @Override
    public void onCreate(Bundle inState) {

        super.onCreate(inState);

        Binder.setAndBindContentView(this, R.layout.select_word_area, getViewModel());
        // Runs after the layout is set, since bindViews finds both banner views by id in it, hides
        // them and requests an AdMob banner.
        bindViews(R.id.madvertiseView, R.id.adMobView);

        return;
    }

    @Override
    protected final AapViewModel createViewModel() {
        HangmanLiteApplication application = (HangmanLiteApplication) getApplication();
        SelectWordAreaViewModel vm =
                new SelectWordAreaViewModel(application.getWorkflowEngine(),
                        application.getGameController().getWordAreaMachine(),
                        this);
        return vm;
    }

}
