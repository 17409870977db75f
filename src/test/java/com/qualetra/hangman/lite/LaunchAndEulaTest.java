/*
 * Covers the first-run EULA screen and the workflow rules around it, checking which activity is in
 * front and how deep AppHost's back stack is after each step. Acceptance is checked through the
 * app's own SettingsRepository and through a fresh one over the same preferences file, which sees
 * only what reached storage. The last tests drive the workflow engine's refusals and the
 * notification registry directly, without screens.
 */
package com.qualetra.hangman.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.listeners.IAapEntityPropertyListener;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;
import com.g0.aap.workflow.AapWorkflowEngine;
import com.qualetra.hangman.lite.model.settings.SettingsRepository;
import com.qualetra.hangman.lite.resources.LongTextRepository;
import com.qualetra.hangman.lite.ui.activities.LandingActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordLanguageActivity;
import com.qualetra.hangman.lite.ui.activities.ShowEulaActivity;
import com.qualetra.hangman.lite.workflow.AdamdroidWorkflowDefinition$StateNames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LaunchAndEulaTest {

    private final AppHost host = new AppHost();

    private SettingsRepository storedSettings() {
        // A new repository over "adamdroid.prefs" holds no in-memory state, so it reports only
        // values the app wrote to preferences.
        return new SettingsRepository(Flows.app().getSharedPreferences("adamdroid.prefs", Context.MODE_PRIVATE));
    }

    @Test
    public void launchShowsTheEulaTextThenLandingOnceAccepted() {
        Activity eula = host.launch();
        assertTrue(eula instanceof ShowEulaActivity);
        String text = new LongTextRepository(eula.getAssets()).readText("EULA");
        assertTrue(text.startsWith("END-USER LICENCE AGREEMENT"));
        // The view must show the asset text unchanged, not a trimmed or reformatted copy.
        assertEquals(text, ((TextView) eula.findViewById(R.id.eulaText)).getText().toString());

        Activity landing = Flows.click(host, R.id.acceptEulaButton);
        assertTrue(landing instanceof LandingActivity);
        // The EULA screen has left the stack, so Back from Landing leaves the app instead of
        // returning to it.
        assertEquals(1, host.backStack().size());
        for (int id : new int[] {R.id.playGameButton, R.id.infoButton, R.id.appWallButton, R.id.helpButton}) {
            assertFalse(((android.widget.CompoundButton) landing.findViewById(id)).isChecked());
        }
        // stored: a new start of the app reads it back from the preferences
        assertTrue(storedSettings().isEulaAccepted());
    }

    @Test
    public void rejectAndBackAskForTheEulaAgain() {
        host.launch();
        Activity front = Flows.click(host, R.id.rejectEulaButton);
        assertTrue(front instanceof ShowEulaActivity);
        // Rejecting stacks a second EULA screen on the first, giving two entries.
        assertEquals(2, host.backStack().size());
        // By the time the new screen shows, the rejection flag is already cleared again.
        assertFalse(Flows.app().getSettingsRepository().isEulaRejected());

        front = host.back();
        assertTrue(front instanceof ShowEulaActivity);
        // Back does not shrink the stack here: the user stays on a EULA screen until accepting.
        assertEquals(2, host.backStack().size());
        assertFalse(storedSettings().isEulaAccepted());
    }

    @Test
    public void eulaRulesAcceptanceIsStoredRejectionIsKeptOnlyInState() {
        SettingsRepository settings = Flows.app().getSettingsRepository();
        settings.rejectEula();
        assertTrue(settings.isEulaRejected());
        // Rejection is held only in memory, so a repository reading storage never sees it.
        assertFalse(storedSettings().isEulaRejected());
        settings.clearRejection();
        assertFalse(settings.isEulaRejected());
        assertFalse(storedSettings().isEulaAccepted());
        settings.acceptEula();
        assertTrue(storedSettings().isEulaAccepted());
    }

    @Test
    public void engineRefusesForbiddenNavigationAndWalksBackAlongTheHistory() {
        Flows.acceptEula(host);
        AapWorkflowEngine engine = Flows.app().getWorkflowEngine();

        // From Landing the game state is not a permitted target, and navigateBack fails for a
        // state absent from the history; both return false and the front screen does not move.
        assertFalse(engine.navigateTo(AdamdroidWorkflowDefinition$StateNames.PlayGame));
        assertFalse(engine.navigateBack(AdamdroidWorkflowDefinition$StateNames.SelectWordArea));
        assertTrue(host.settle() instanceof LandingActivity);

        Activity languages = Flows.click(host, R.id.playGameButton);
        assertTrue(languages instanceof SelectWordLanguageActivity);
        // no language selected yet: the area screen is refused
        assertFalse(engine.navigateTo(AdamdroidWorkflowDefinition$StateNames.SelectWordArea));

        Activity landing = host.back();
        assertTrue(landing instanceof LandingActivity);
        // Going back destroys the abandoned screen, and the next click opens a fresh one.
        assertTrue(languages.isDestroyed());
        assertTrue(Flows.click(host, R.id.playGameButton) instanceof SelectWordLanguageActivity);

        // start resets the history to its first state, Landing, collapsing the stack to one entry.
        engine.start();
        assertTrue(host.settle() instanceof LandingActivity);
        assertEquals(1, host.backStack().size());
        // Back on the first state leaves the app
        assertNull(host.back());
    }

    @Test
    public void notificationRegistryRefusesDuplicatesUnknownsAndNulls() {
        AapNotificationRegistry registry = new AapNotificationRegistry();
        IAapEntityPropertyNotifier notifier = new IAapEntityPropertyNotifier() { };
        IAapEntityPropertyNotifier[] told = new IAapEntityPropertyNotifier[1];
        IAapEntityPropertyListener listener = changed -> told[0] = changed;

        registry.registerEntityListener(listener, notifier);
        // Registering the same listener and notifier pair twice throws, and so does unregistering
        // a pair that is not there.
        assertThrows(IllegalStateException.class, () -> registry.registerEntityListener(listener, notifier));
        registry.notifyEntityListeners(notifier);
        assertSame(notifier, told[0]);

        registry.unregisterEntityListener(listener, notifier);
        assertThrows(IllegalStateException.class, () -> registry.unregisterEntityListener(listener, notifier));
        assertThrows(IllegalArgumentException.class, () -> registry.registerEntityListener(null, notifier));
        assertThrows(IllegalArgumentException.class, () -> registry.notifyEntityListeners(null));
        // With the only pair removed, both maps print empty.
        assertEquals("AapNotificationRegistry [entityMap= {}, navigationMap= {}]", registry.toString());
    }
}
