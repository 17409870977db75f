/*
 * Tracks the application's current activity and acts through it: it starts or finishes activities,
 * routes lifecycle events to the application's freezer and workflow engine, and strips drawables
 * from views on release. attachActivity must run first, because it sets the application that
 * restoreInstanceState, resumeActivity, saveInstanceState and runWorkflow all call into. A
 * restoring flag recorded at attach time is passed on at the next resume and then cleared.
 */
package com.g0.aap.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.g0.aap.AapApplication;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.ui.activities.IAapActivity;

public class AapActivityManager {

    private static final String TAG = AapActivityManager.class.getSimpleName();

    private AapApplication application;

    /**
     * The activity most recently attached or resumed; every start and finish call goes through it,
     * and saveState and restoreState forward to it.
     */
    private Activity activity;

    @Override
    public String toString() {
        try {
            return String.format("%s [currentActivity= %s]", AapUtils.toSimpleName(this), AapUtils.toSimpleName(activity));
        } catch (Exception e) {
            return e.toString();
        }
    }

    public final void startActivity(Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        activity.startActivity(intent);
    }

    public final void startActivityClearTop(Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    public final void startActivityIntent(Intent intent) {
        activity.startActivity(intent);
    }


    public final void finishActivity() {
        activity.finish();
    }

    /**
     * Besides storing references, lets an IAapActivity build its view model and records whether a
     * saved-state bundle was supplied.
     */
    public final void attachActivity(Activity activity, Bundle savedInstanceState) {
        this.application = (AapApplication) activity.getApplication();
        this.activity = activity;

        if(activity instanceof IAapActivity) {
            IAapActivity aapActivity = (IAapActivity)activity;
            aapActivity.initViewModel();
        }

        restoring = savedInstanceState != null;
    }

    public final void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            application.unfreeze(savedInstanceState);
        }


    }

    /**
     * Only the first resume after an attach with saved state reports restoring=true to the
     * workflow engine; resetting the flag makes later resumes report false.
     */
    public final void resumeActivity(Activity activity) {
        this.activity = activity;

        application.initActivity(activity, restoring);
        restoring = false;
    }

    public final void saveInstanceState(Bundle outState) {
        application.freeze(outState);
    }

    public final void runWorkflow() {
        application.getWorkflowEngine().exitState();
    }

    /**
     * Starts from the first child of the content container; if there is none, the null child makes
     * clearDrawables do nothing.
     */
    public final void releaseActivity(Activity activity) {
        clearDrawables(((ViewGroup) (activity.findViewById(android.R.id.content))).getChildAt(0));
    }

    /**
     * Invoked from the application's saveState while the freezer holds a bundle; activities that
     * are not IAapFreezable save nothing.
     */
    public final void saveState(AapFreezer freezer) {
        if(activity instanceof IAapFreezable) {
            IAapFreezable freezable = (IAapFreezable) activity;
            freezable.saveState(freezer);
        }
    }

    public final void restoreState(AapFreezer freezer) {
        if(activity instanceof IAapFreezable) {
            IAapFreezable freezable = (IAapFreezable) activity;
            freezable.restoreState(freezer);
        }
    }

    private boolean restoring;


    /**
     * Clears references to the Drawables of the given view and its children
     */
    private void clearDrawables(View currentView) {
        // Children are cleared before the view itself, depth first, and each clearing step catches
        // its own exception, so one failing view does not stop the rest.
        if (currentView != null) {
            if (currentView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) currentView;

                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    clearDrawables(group.getChildAt(i));
                }
            }

            try {
                currentView.setBackgroundDrawable(null);
            } catch (Exception e) {
                Log.w(TAG, "Eccezione durante nullDrawables", e);
            }

            try {
                if (currentView instanceof ImageView) {
                    ImageView iv = (ImageView) currentView;
                    iv.setImageDrawable(null);
                    iv.setBackgroundDrawable(null);
                }
            } catch (Exception e) {
                Log.w(TAG, "Eccezione durante nullDrawables", e);
            }
        }
    }
}
