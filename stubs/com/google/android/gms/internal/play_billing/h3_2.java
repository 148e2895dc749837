// Stand-in for an internal class of the Play Billing client (not served here): the logged
// billing result (response code, debug message and reason).
package com.google.android.gms.internal.play_billing;

public final class h3_2 {
    public int responseCode;
    public String debugMessage;
    public int reason;

    public static n0_2 k() {
        return new n0_2(new h3_2());
    }

    public static void m(h3_2 message, int value) {
        message.responseCode = value;
    }

    public static void n(h3_2 message, String value) {
        message.debugMessage = value;
    }

    public static void o(h3_2 message, int value) {
        message.reason = value;
    }
}
