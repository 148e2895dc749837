/*
 * A Runnable whose constructors fix its kind. Kind 0 delivers a BillingResult with a null purchase
 * list to the purchases listener held under the client's d field, or logs a warning when none is
 * set. Kind 1 calls w(flag, true) on a q4_2.
 */
package com.android.billingclient.api;

import e8.q4_2;

public final class w_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public w_2(BillingClientImpl client, BillingResult result) {
        this.b = 0;
        this.c = client;
        this.d = result;
    }

    /**
     * Stores ctx in d and flag in c, the reverse of the first constructor's field order.
     */
    public w_2(q4_2 ctx, Boolean flag) {
        this.b = 1;
        this.d = ctx;
        this.c = flag;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                BillingClientImpl impl = (BillingClientImpl) this.c;
                BillingResult result = (BillingResult) this.d;
                // The listener is read twice, so it must stay set between the check and the call.
                if (impl.d.b.a != null) {
                    impl.d.b.a.onPurchasesUpdated(result, null);
                } else {
                    a1_2 broadcastManager = impl.d;
                    broadcastManager.getClass();
                    int receiverFlag = z0_2.d;
                    broadcastManager.b.getClass();
                    // Without a listener the result is only logged and then dropped.
                    com.google.android.gms.internal.play_billing.u_2.f("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            default:
                q4_2 ctx = (q4_2) this.d;
                Boolean flag = (Boolean) this.c;
                ctx.w(flag, true);
                break;
        }
    }
}
