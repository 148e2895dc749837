// Stand-in for the RevenueCat purchases SDK's billing-connection answer inside canMakePayments
// (not served here): like the stand-in's canMakePayments, it answers that payments can be made.
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.Callback;

import java.util.List;

public final class Purchases$Companion$canMakePayments$2$1 {
    public static void a(com.android.billingclient.api.f_2 client, Callback<Boolean> callback,
            com.android.billingclient.api.b_2 result, List<Object> features) {
        // Ignores result and features; the SDK answers from them.
        callback.onReceived(true);
    }
}
