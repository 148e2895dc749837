// Stand-in for an internal class of the Play Billing client (not served here): the builder of its
// logging messages. c is the message being built; d() readies it for a write, b() returns it.
package com.google.android.gms.internal.play_billing;

public final class n0_2 {
    public Object c;

    n0_2(Object message) {
        this.c = message;
    }

    public void d() {
    }

    public Object b() {
        return c;
    }
}
