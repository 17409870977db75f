/*
 * Carries a Bundle to a root IAapFreezable during a save or restore pass. freeze and unfreeze
 * expose the bundle through getBundle only while the root's callback runs, then drop it.
 */
package com.g0.aap.general.instancestate;

import android.os.Bundle;

import com.g0.aap.general.AapUtils;

public class AapFreezer {

    private IAapFreezable root;

    public final void setRoot(IAapFreezable root) {
        this.root = root;
    }

    private Bundle bundle;

    /**
     * Null outside a freeze or unfreeze call.
     */
    public final Bundle getBundle() {
        return bundle;
    }

    /**
     * setRoot must have been called first; the root's saveState is expected to read the bundle
     * from getBundle.
     */
    public final void freeze(Bundle bundle) {
        if (root == null) {
            throw new IllegalStateException("Non si può iniziare il freezing senza aver impostato la root");
        }

        this.bundle = bundle;
        root.saveState(this);
        this.bundle = null;
    }

    public final void unfreeze(Bundle bundle) {
        if (root == null) {
            throw new IllegalStateException("Non si può iniziare l'unfreezing senza aver impostato la root");
        }

        this.bundle = bundle;
        root.restoreState(this);
        this.bundle = null;
    }

    @Override
    public String toString() {
        try {
            return String.format("%s [root= %s, bundle= %s]", AapUtils.toSimpleName(this), AapUtils.toSimpleName(root), bundle);
        } catch (Exception e) {
            return e.toString();
        }
    }
}
