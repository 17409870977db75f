/*
 * Abstract workflow state: subclasses decide allowed destinations in canNavigateTo, which
 * AapWorkflowEngine checks before navigateTo moves, and may override onEnter.
 */
package com.g0.aap.workflow.states;

import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

/**
 * One state of the workflow: where it may go, and what it does when it is entered.
 */
public abstract class AapWorkflowState {

    /**
     * @param entityPropertyNotifier the entity the state's rules are about; no state reads it back
     */
    protected AapWorkflowState(IAapEntityPropertyNotifier entityPropertyNotifier) {
    }

    /**
     * Returning false makes navigateTo return false and leaves history and activities unchanged.
     */
    public abstract boolean canNavigateTo(IAapStateName destinationName);

    /**
     * Runs once each time the workflow enters this state, when its activity resumes; never when
     * the activity is restored from saved state.
     */
    public void onEnter() {
    }
}
