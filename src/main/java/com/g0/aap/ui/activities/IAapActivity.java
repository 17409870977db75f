/*
 * One hook, initViewModel, through which the manager makes the activity build its view model.
 */
package com.g0.aap.ui.activities;

/**
 * An activity with a view model, which AapActivityManager has it create when it is attached.
 */
public interface IAapActivity {

    void initViewModel();
}
