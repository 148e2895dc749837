// Stand-in for an internal class of the Play Billing client (not served here): only its shared
// instance is read.
package com.google.android.gms.internal.play_billing;

public final class w3_2 {
    public static final u3_2 c = new u3_2();
}
