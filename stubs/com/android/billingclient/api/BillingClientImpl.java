// Stand-in for the Play Billing client's implementation class (not served here): the fields the
// project's billing files read: library version, broadcast manager, context and the billing
// service connection.
package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.g2_2;

public class BillingClientImpl {
    public final String b;
    public final a1_2 d;
    public final Context e;
    public final g2_2 f;

    public BillingClientImpl(String version, a1_2 broadcastManager, Context context, g2_2 service) {
        this.b = version;
        this.d = broadcastManager;
        this.e = context;
        this.f = service;
    }
}
