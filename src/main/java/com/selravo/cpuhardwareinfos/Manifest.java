/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.selravo.cpuhardwareinfos;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selravo.cpuhardwareinfos.permission.C2D_MESSAGE";
    }
}
