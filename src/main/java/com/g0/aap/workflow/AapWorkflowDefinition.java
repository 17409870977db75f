/*
 * Registry of workflow states filled by define(): an ordered list keeps registration order, and a
 * map gives each name's activity class.
 */
package com.g0.aap.workflow;

import com.g0.aap.workflow.states.IAapStateName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds each state name to the activity that shows it. The first state registered is where the
 * workflow starts.
 */
public abstract class AapWorkflowDefinition {

    private final List<IAapStateName> stateNames = new ArrayList<IAapStateName>();
    private final Map<IAapStateName, Class> activityClasses = new HashMap<IAapStateName, Class>();

    /** Registers every state; the workflow engine calls it once. */
    public abstract void define();

    protected final void register(IAapStateName stateName, Class activityClass) {
        stateNames.add(stateName);
        activityClasses.put(stateName, activityClass);
    }

    /**
     * define() must register at least one state; with none, get(0) throws
     * IndexOutOfBoundsException.
     */
    final IAapStateName getFirstStateName() {
        return stateNames.get(0);
    }

    final Class getActivityClass(IAapStateName stateName) {
        return activityClasses.get(stateName);
    }

    /** The registered state whose toString() is the given name, or null. */
    final IAapStateName findStateName(String name) {
        // Linear search by toString(), first match wins, so saved history round-trips only when
        // registered names have distinct toString() values.
        for (IAapStateName stateName : stateNames) {
            if (stateName.toString().equals(name)) {
                return stateName;
            }
        }
        return null;
    }
}
