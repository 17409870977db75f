/*
 * Test harness that keeps its own back stack of Robolectric activity controllers, the last one
 * being the activity in front. Activities the app starts are queued by the shadow application.
 * settle drains that queue into start, which builds and resumes each new activity, and it also
 * pops finished activities. Tests call launch once, then drive the app with key, back, recreate,
 * or their own clicks followed by settle.
 */
package com.qualetra.hangman.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the system's part under Robolectric: starts the manifest's launcher activity, then every
 * activity the app asks for (FLAG_ACTIVITY_CLEAR_TOP finishes the target and all above it, as for a
 * standard launch mode), and takes finished activities off the back stack. Intents for other apps
 * are kept in {@link #externalIntents}.
 */
public final class AppHost {

    public final List<Intent> externalIntents = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();

    public Activity launch() {
        start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        return settle();
    }

    public Activity front() {
        return top().get();
    }

    public <T extends Activity> T front(Class<T> activityClass) {
        return activityClass.cast(front());
    }

    public List<Activity> backStack() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            activities.add(controller.get());
        }
        return activities;
    }

    /** Runs the app until it asks for nothing more; returns the activity in front. */
    public Activity settle() {
        // Loops until one whole pass changes nothing: each pass runs pending main-thread work and
        // starts every queued intent. It then pops the front activity if it is finishing and
        // resumes the one below, which may queue more work.
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Intent intent;
            while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
                start(intent);
                changed = true;
            }
            // Only one finishing activity is popped per pass; the loop repeats to catch the next.
            if (!stack.isEmpty() && front().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    top().restart().resume();
                }
                changed = true;
            }
        }
        // Returns null once the app has finished its last activity.
        return stack.isEmpty() ? null : front();
    }

    /** Presses and releases a key on the activity in front, then lets the app run. */
    public Activity key(int keyCode) {
        Activity activity = front();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return settle();
    }

    public Activity back() {
        return key(KeyEvent.KEYCODE_BACK);
    }

    /** Recreates the activity in front (as on rotation) and lets the app run. */
    public Activity recreate() {
        top().recreate();
        return settle();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private void start(Intent intent) {
        // No component means an implicit intent for another app, so it is recorded rather than
        // started.
        if (intent.getComponent() == null) {
            externalIntents.add(intent);
            return;
        }
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Tracks whether the current top is still resumed: only that one needs pause and stop
        // before being destroyed, since the ones below are already stopped.
        boolean topResumed = !stack.isEmpty();
        int index = indexOf(activityClass);
        // Example: stack [L, A, B] and a CLEAR_TOP intent for A gives index 1. B is paused,
        // stopped and destroyed, and A is only destroyed. That leaves [L] with L untouched, and a
        // new A is built on top.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && index >= 0) {
            while (stack.size() > index) {
                ActivityController<? extends Activity> removed = stack.remove(stack.size() - 1);
                if (topResumed) {
                    removed.pause().stop();
                    topResumed = false;
                }
                removed.destroy();
            }
        }
        ActivityController<? extends Activity> previous = topResumed ? top() : null;
        if (previous != null) {
            // Platform order: the old top pauses before the new one is created and resumed, then
            // stops and saves its state afterwards.
            previous.pause();
        }
        stack.add(Robolectric.buildActivity(activityClass, intent).setup());
        if (previous != null) {
            previous.stop().saveInstanceState(new Bundle());
        }
    }

    private int indexOf(Class<? extends Activity> activityClass) {
        for (int i = 0; i < stack.size(); i++) {
            // Exact class match from the bottom of the stack; a subclass does not count.
            if (stack.get(i).get().getClass() == activityClass) {
                return i;
            }
        }
        return -1;
    }
}
