/*
 * Builds short class names for the toString output used across these classes.
 */
package com.g0.aap.general;

public class AapUtils {

    public static String toSimpleName(Object object) {
        if (object == null) {
            return "null";
        }

        Class clss = object.getClass();
        // Anonymous classes have an empty simple name, so the package prefix is cut from the
        // binary name instead; for example com.x.Foo$1 becomes Foo$1.
        if (clss.isAnonymousClass()) {
            // Returns the full name excluding the package
            String pkg = clss.getPackage().getName();
            return clss.getName().substring(pkg.length() + 1);
        }

        return clss.getSimpleName();
    }
}
