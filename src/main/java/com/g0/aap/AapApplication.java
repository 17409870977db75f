/*
 * Application base that, on its first onCreate, builds the framework components together: a state
 * freezer rooted at the application itself, activity, service and resource managers, and a
 * workflow engine supplied by the subclass. Getters throw until their component exists. Saving and
 * restoring instance state runs through the freezer, which calls back into saveState and
 * restoreState here. Those forward to the workflow engine first and then to the activity manager.
 */
package com.g0.aap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.g0.aap.general.AapActivityManager;
import com.g0.aap.general.AapResourceManager;
import com.g0.aap.general.AapServiceManager;
import com.g0.aap.general.AapUtils;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.workflow.AapWorkflowEngine;

import gueei.binding.Binder;

public abstract class AapApplication extends Application
        implements IAapFreezable {


    private AapFreezer freezer;

    public void onCreate() {
        super.onCreate();

        Binder.init(this);

        // All five components are built together only when none exists yet; if onCreate runs again
        // with all of them set, nothing is rebuilt.
        if (freezer == null && workflowEngine == null && activityManager == null && serviceManager == null && resourceManager == null) {

            AapNotificationRegistry.init();

            freezer = new AapFreezer();
            freezer.setRoot(this);

            activityManager = new AapActivityManager();
            serviceManager = new AapServiceManager(getApplicationContext());
            resourceManager = new AapResourceManager(getApplicationContext());

            // The subclass hook runs after the managers exist, so it can use their getters, but
            // before the workflow engine is created, so getWorkflowEngine would still throw inside
            // it.
            initComponents();

            workflowEngine = createWorkflowEngine();
            workflowEngine.setActivityManager(activityManager);
        } else if (freezer == null || workflowEngine == null || activityManager == null || serviceManager == null || resourceManager == null) {
            throw new IllegalStateException("Alcuni componenti fondamentali sono presenti e alcuni no!");
        }
    }

    public String toString() {
        try {
            return String.format("%s [freezer= %s, workflowEngine= %s, serviceManager= %s, resourceManager= %s]", AapUtils.toSimpleName(this), AapUtils.toSimpleName(freezer), AapUtils.toSimpleName(workflowEngine), AapUtils.toSimpleName(serviceManager), AapUtils.toSimpleName(resourceManager));
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * Hands the engine the activity and its restoring flag together with the shared freezer, so
     * the engine can work with saved state.
     */
    public final void initActivity(Activity activity, boolean restoring) {
        getWorkflowEngine().onActivityEntered(activity, restoring, freezer);
    }

    private AapWorkflowEngine workflowEngine;

    public final AapWorkflowEngine getWorkflowEngine() {
        if (workflowEngine == null) {
            throw new IllegalStateException("Il workflow engine non è stato creato!");
        }

        return workflowEngine;
    }

    protected abstract void initComponents();

    protected abstract AapWorkflowEngine createWorkflowEngine();

    private AapActivityManager activityManager;

    public final AapActivityManager getActivityManager() {
        if (activityManager == null) {
            throw new IllegalStateException("L'activity manager non è stato creato!");
        }
        return activityManager;
    }

    private AapServiceManager serviceManager;

    private AapResourceManager resourceManager;

    public final AapResourceManager getResourceManager() {
        if (resourceManager == null) {
            throw new IllegalStateException("Il resource manager non è stato creato!");
        }
        return resourceManager;
    }

    public final void freeze(Bundle bundle) {
        freezer.freeze(bundle);
    }

    public final void unfreeze(Bundle bundle) {
        freezer.unfreeze(bundle);
    }

    /**
     * The freezer calls this during freeze, and the engine's state is written before the current
     * activity's; restoreState reads them back in the same order.
     */
    @Override
    public void saveState(AapFreezer freezer) {
        workflowEngine.saveState(freezer);
        activityManager.saveState(freezer);
    }

    @Override
    public void restoreState(AapFreezer freezer) {
        workflowEngine.restoreState(freezer);
        activityManager.restoreState(freezer);
    }
}
