/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding.viewAttributes.templates;

/**
 * One layout for every item.
 */
public class SingleTemplateLayout extends Layout {

    public SingleTemplateLayout(int layoutId) {
        super(layoutId);
    }
}
