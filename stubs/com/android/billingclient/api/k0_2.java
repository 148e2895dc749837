// Stand-in for the Play Billing client's table of fixed results (an internal class not served
// here): only the results the project's billing files report.
package com.android.billingclient.api;

public final class k0_2 {
    public static final BillingResult l = make(-1, "Service connection is disconnected.");
    public static final BillingResult m = make(-3, "Timeout communicating with service.");

    private static BillingResult make(int code, String message) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.responseCode = code;
        builder.debugMessage = message;
        return builder.build();
    }
}
