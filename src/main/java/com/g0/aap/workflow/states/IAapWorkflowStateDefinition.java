package com.g0.aap.workflow.states;

/**
 * Marks the definition of one workflow state.
 */
public interface IAapWorkflowStateDefinition {
}
