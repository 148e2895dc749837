// Stand-in for the Play Billing client's broadcast manager (internal name, not served here): it
// holds the purchases-updated receiver.
package com.android.billingclient.api;

public final class a1_2 {
    public final z0_2 b;

    public a1_2(z0_2 receiver) {
        this.b = receiver;
    }
}
