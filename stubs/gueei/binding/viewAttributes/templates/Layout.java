/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding.viewAttributes.templates;

/**
 * The layout resource an adapter inflates for each item.
 */
public abstract class Layout {

    private final int defaultLayoutId;

    protected Layout(int defaultLayoutId) {
        this.defaultLayoutId = defaultLayoutId;
    }

    public int getDefaultLayoutId() {
        return defaultLayoutId;
    }
}
