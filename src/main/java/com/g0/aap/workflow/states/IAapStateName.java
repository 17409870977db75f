package com.g0.aap.workflow.states;

/**
 * Names a state of the workflow; the definition registers each name with its activity.
 */
public interface IAapStateName {
}
