/*
 * Holds the app's C2D_MESSAGE permission name, built from its package name.
 */
package com.valmevex.gk.samanyagyanhindi;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.valmevex.gk.samanyagyanhindi.permission.C2D_MESSAGE";
    }
}
