/*
 * Wraps the application's Resources to read strings and string arrays, and typed arrays of
 * drawables, of resource ids, or of integers turned into booleans.
 */
package com.g0.aap.general;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class AapResourceManager {

    private final Resources resources;

    public AapResourceManager(Context context) {
        this.resources = context.getResources();
    }

    public final String getString(int resId) {
        return resources.getString(resId);
    }

    public final String[] getStringArray(int resId) {
        return resources.getStringArray(resId);
    }

    /**
     * Reads each entry of a typed array resource, then recycles the array once the loop ends and
     * before returning.
     */
    public final Drawable[] getDrawables(int resId) {
        TypedArray array = resources.obtainTypedArray(resId);

        int length = array.length();
        Drawable[] result = new Drawable[length];
        for (int i = 0; i < length; ++i) {
            result[i] = array.getDrawable(i);
        }

        array.recycle();
        return result;
    }

    public final int[] getResourceIds(int resId)
    {
        TypedArray array = resources.obtainTypedArray(resId);

        int length = array.length();
        int[] result = new int[length];
        for (int i = 0; i < length; ++i) {
            // An entry that is not a resource reference yields 0.
            result[i] = array.getResourceId(i, 0);
        }

        array.recycle();
        return result;
    }

    public final boolean[] getBooleanArray(int resId) {

        int[] intArray = resources.getIntArray(resId);

        boolean[] boolArray = new boolean[intArray.length];
        for(int i = 0; i < intArray.length; i++) {
            int value = intArray[i];
            // Any non-zero integer counts as true; for example {0, 1, -3} gives {false, true,
            // true}.
            boolArray[i] = value != 0;
        }

        return boolArray;
    }

    @Override
    public String toString() {
        try {
            return String.format("%s [resources= %s]", AapUtils.toSimpleName(this), AapUtils.toSimpleName(resources));
        } catch (Exception e) {
            return e.toString();
        }
    }
}
