// Stand-in for a minified class of the Google measurement SDK (not served here): a flag holder; its flags read their defaults (0).
package com.google.android.gms.internal.measurement;

public final class vc_2 {
    public static final vc_2 c = new vc_2();

    private final ab_2.Flags flags = new ab_2.Flags();

    public ab_2.Flags zza() {
        return flags;
    }
}
