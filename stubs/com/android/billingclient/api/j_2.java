// Stand-in for the Play Billing client's consume listener (internal name, not served here).
package com.android.billingclient.api;

public interface j_2 {
    void a(BillingResult billingResult, String purchaseToken);
}
