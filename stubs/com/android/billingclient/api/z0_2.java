// Stand-in for the Play Billing client's purchases-updated receiver (internal name, not served
// here): it holds the app's PurchasesUpdatedListener.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class z0_2 extends BroadcastReceiver {
    public static int d = 0;
    public final l_2 a;

    public z0_2(l_2 listener) {
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
