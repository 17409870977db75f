/*
 * Base activity that forwards each lifecycle step to the application-wide activity manager and to
 * an optional view model. The manager is told on create, resume, save, restore and destroy. The
 * view model is told on pause, resume, restart, stop, destroy and state saving, and each of these
 * calls is guarded because createViewModel may return null. Back is routed to the manager's
 * workflow instead of finishing the activity.
 */
package com.g0.aap.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.g0.aap.AapApplication;
import com.g0.aap.general.AapActivityManager;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.ui.viewmodels.AapViewModel;

/**
 * Base of the screens: hands the lifecycle to the application's AapActivityManager and to the
 * view model, and Back to the workflow.
 */
public abstract class AapActivity extends Activity implements IAapActivity, IAapFreezable {

    /**
     * Set only through initViewModel, which the activity manager triggers during attachActivity;
     * null until then.
     */
    private AapViewModel viewModel;

    /**
     * View models register their listeners when they are built, so only a resume after a pause is
     * passed on to them.
     */
    private boolean paused;

    /** May return null for a screen that binds nothing. */
    protected abstract AapViewModel createViewModel();

    public final AapViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void initViewModel() {
        viewModel = createViewModel();
    }

    /**
     * Assumes the manifest's application class is AapApplication; any other application makes this
     * cast throw ClassCastException.
     */
    private AapActivityManager getActivityManager() {
        return ((AapApplication) getApplication()).getActivityManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the view model, so subclasses have it right after this call.
        getActivityManager().attachActivity(this, savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getActivityManager().restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getActivityManager().saveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused && viewModel != null) {
            viewModel.onResume();
        }
        // Cleared whether or not a view model exists, so only the next onPause can make a later
        // resume reach it.
        paused = false;
        getActivityManager().resumeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (viewModel != null) {
            viewModel.onRestart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The view model is torn down before the manager releases the activity and before the
        // platform's own onDestroy runs.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        getActivityManager().releaseActivity(this);
        super.onDestroy();
    }

    /** Back leaves the current state of the workflow. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the activity is finished only if the workflow
        // finishes it.
        getActivityManager().runWorkflow();
    }

    @Override
    public void saveState(AapFreezer freezer) {
        if (viewModel != null) {
            viewModel.saveState(freezer);
        }
    }

    @Override
    public void restoreState(AapFreezer freezer) {
        if (viewModel != null) {
            viewModel.restoreState(freezer);
        }
    }
}
