/*
 * Holds the EULA status in two places. Acceptance is written to SharedPreferences under
 * "eula.accepted", so it lasts across restarts. Rejection is an in-memory flag that only the
 * instance-state bundle carries across activity recreation, and a new instance starts unrejected.
 * No method here sets acceptance back to false.
 */
package com.qualetra.hangman.lite.model.settings;

import android.content.SharedPreferences;

import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

public class SettingsRepository implements IAapFreezable, IAapEntityPropertyNotifier {

    private static final String keyPrefix =
            SettingsRepository.class.getName();
    private final SharedPreferences preferences;

    private boolean eulaRejected;

    public SettingsRepository(SharedPreferences preferences) {
        this.preferences = preferences;
        eulaRejected = false;
    }

    public final void acceptEula() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("eula.accepted", true);
        // commit writes synchronously and returns whether it succeeded; that result is not
        // checked.
        editor.commit();
    }

    public final void rejectEula() {
        eulaRejected = true;
    }

    public final void clearRejection() {
        eulaRejected = false;
    }

    public final boolean isEulaAccepted() {
        // Reads false when the key has never been written.
        boolean accepted = preferences.getBoolean("eula.accepted", false);
        return accepted;
    }

    public final boolean isEulaRejected() {
        return eulaRejected;
    }

    @Override
    public final void saveState(AapFreezer stateFreezer) {
        // Saves eula rejected mark
        stateFreezer.getBundle().putBoolean(keyPrefix + "_eulaRejected", this.eulaRejected);
    }

    @Override
    public final void restoreState(AapFreezer stateFreezer) {
        // Restores eula rejected mark
        this.eulaRejected = stateFreezer.getBundle().getBoolean(keyPrefix + "_eulaRejected");
    }

}
