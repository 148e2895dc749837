// Stand-in for an internal class of the Play Billing client (not served here): only named as a type.
package com.google.android.gms.internal.play_billing;

public final class u3_2 {
}
