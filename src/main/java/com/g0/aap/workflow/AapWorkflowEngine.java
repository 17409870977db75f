/*
 * Drives navigation between workflow states and owns the history list, whose last entry names the
 * current state. navigateTo, navigateBack and exitState update the history and currentState first,
 * then ask the activity manager to start, clear or finish activities. The state's onEnter runs
 * later, when the resumed activity calls onActivityEntered, and the entered flag links these two
 * steps. History survives process death through saveState and restoreState as an array of names.
 */
package com.g0.aap.workflow;

import android.app.Activity;
import android.content.Intent;

import com.g0.aap.general.AapActivityManager;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.workflow.states.AapWorkflowState;
import com.g0.aap.workflow.states.IAapStateName;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the workflow: keeps the history of the states entered, asks the current state where it
 * may go, and starts or finishes the activities through the activity manager.
 */
public abstract class AapWorkflowEngine implements IAapFreezable {

    /**
     * Bundle key prefix, so the saved key is the class name followed by _history.
     */
    private static final String keyPrefix = AapWorkflowEngine.class.getName();

    private final AapWorkflowDefinition workflowDefinition;
    private final List<IAapStateName> history = new ArrayList<IAapStateName>();
    private AapWorkflowState currentState;
    /** Whether the current state's onEnter has run. */
    private boolean entered;
    private AapActivityManager activityManager;

    protected AapWorkflowEngine(AapWorkflowDefinition workflowDefinition) {
        this.workflowDefinition = workflowDefinition;
        // define() runs once here, so the definition is ready before any navigation;
        // setActivityManager must still be called before start or any navigation.
        workflowDefinition.define();
    }

    protected abstract AapWorkflowState createState(IAapStateName stateName);

    public final void setActivityManager(AapActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    /** Starts the workflow again from its first state, clearing the history. */
    public final void start() {
        history.clear();
        IAapStateName firstState = workflowDefinition.getFirstStateName();
        enterState(firstState);
        activityManager.startActivityClearTop(workflowDefinition.getActivityClass(firstState));
    }

    /** Goes forward to the destination, only where the current state allows it. */
    public final boolean navigateTo(IAapStateName destinationName) {
        if (currentState == null || !currentState.canNavigateTo(destinationName)) {
            return false;
        }
        enterState(destinationName);
        activityManager.startActivity(workflowDefinition.getActivityClass(destinationName));
        return true;
    }

    /**
     * Goes back along the history to the destination, which may be the current state: it is then
     * started afresh.
     */
    public final boolean navigateBack(IAapStateName destinationName) {
        // Example: history [A, B, C] and destination B gives index 1; clearing from there leaves
        // [A], then enterState re-adds B. With destination C the state object is rebuilt and its
        // onEnter runs again.
        int index = history.lastIndexOf(destinationName);
        if (index < 0) {
            return false;
        }
        history.subList(index, history.size()).clear();
        enterState(destinationName);
        activityManager.startActivityClearTop(workflowDefinition.getActivityClass(destinationName));
        return true;
    }

    /** Leaves the current state (Back): the previous one becomes current again. */
    public final void exitState() {
        // Example: [A, B, C] loses C, then B is removed and re-entered through enterState, giving
        // [A, B] with a fresh B state whose onEnter runs on the next resume. Expects a non-empty
        // history.
        history.remove(history.size() - 1);
        if (history.isEmpty()) {
            currentState = null;
        } else {
            enterState(history.remove(history.size() - 1));
        }
        activityManager.finishActivity();
    }

    public final void startExternalActivity(Intent intent) {
        activityManager.startActivityIntent(intent);
    }

    /**
     * An activity of the workflow resumed. With no current state the app was launched, and the
     * workflow is in its first state.
     */
    public final void onActivityEntered(Activity activity, boolean restoring, AapFreezer freezer) {
        // No current state means nothing was entered or restored, so the first state is entered
        // here without starting an activity.
        if (currentState == null) {
            enterState(workflowDefinition.getFirstStateName());
        }
        if (restoring) {
            entered = true;
        }
        if (!entered) {
            entered = true;
            currentState.onEnter();
        }
    }

    /**
     * Every entry goes through here: it appends to the history, builds a new state object and
     * clears entered, so the next onActivityEntered runs onEnter.
     */
    private void enterState(IAapStateName stateName) {
        history.add(stateName);
        currentState = createState(stateName);
        entered = false;
    }

    @Override
    public final void saveState(AapFreezer freezer) {
        String[] names = new String[history.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = history.get(i).toString();
        }
        freezer.getBundle().putStringArray(keyPrefix + "_history", names);
    }

    @Override
    public final void restoreState(AapFreezer freezer) {
        String[] names = freezer.getBundle().getStringArray(keyPrefix + "_history");
        history.clear();
        currentState = null;
        // Missing or empty saved history leaves currentState null, so the next onActivityEntered
        // starts from the first state; otherwise the last name becomes current and is marked
        // entered.
        if (names != null && names.length > 0) {
            for (String name : names) {
                history.add(workflowDefinition.findStateName(name));
            }
            currentState = createState(history.get(history.size() - 1));
            entered = true;
        }
    }
}
