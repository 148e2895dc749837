// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's argument check (placed here by R8).
package com.google.android.gms.common;

public final class a0_2 {
    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
