/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding;

import android.view.View;

/**
 * A bound action: a click (called as a(view)) or a list item click (called as
 * a(view, parent, position, id)).
 */
public abstract class Command {

    public abstract void a(View view, Object... args);
}
