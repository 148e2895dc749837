// Stand-in for the Play Billing client's AcknowledgePurchaseParams (not served here): the purchase
// token to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public final String a;

    public AcknowledgePurchaseParams(String purchaseToken) {
        this.a = purchaseToken;
    }
}
