package com.g0.aap.workflow.states;

import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

/**
 * One state of the workflow: where it may go, and what it does when it is entered.
 */
public abstract class AapWorkflowState {

    private final IAapEntityPropertyNotifier entityPropertyNotifier;

    protected AapWorkflowState(IAapEntityPropertyNotifier entityPropertyNotifier) {
        this.entityPropertyNotifier = entityPropertyNotifier;
    }

    public abstract boolean canNavigateTo(IAapStateName destinationName);

    /**
     * Runs once each time the workflow enters this state, when its activity resumes; never when
     * the activity is restored from saved state.
     */
    public void onEnter() {
    }
}
