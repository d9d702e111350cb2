/*
 * Holds the app's permission name as a string constant for lookup from code.
 */
package obnobex.adivinanzas;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="obnobex.adivinanzas.permission.C2D_MESSAGE";
    }
}
