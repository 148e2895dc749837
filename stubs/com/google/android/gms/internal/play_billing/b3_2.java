// Stand-in for an internal class of the Play Billing client (not served here): the logged
// billing event (a result and an event type).
package com.google.android.gms.internal.play_billing;

public final class b3_2 {
    public h3_2 result;
    public int type;

    public static n0_2 k() {
        return new n0_2(new b3_2());
    }

    public static void n(b3_2 message, h3_2 value) {
        message.result = value;
    }

    public static void o(b3_2 message, int value) {
        message.type = value;
    }
}
