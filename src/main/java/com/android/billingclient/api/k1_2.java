/*
 * Runs one acknowledge request on whatever thread executes this Callable and always reports
 * exactly one BillingResult to the stored listener. The constructor captures the client, the
 * params and the listener, and call() reads the client's service handle, package name and library
 * version, sends the request, then turns the returned Bundle into a result. If the request throws,
 * the listener receives the fixed k0_2.l result instead. The return value is always null, so
 * callers learn the outcome only through the listener.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.revenuecat.purchases.google.i_2;

import java.util.concurrent.Callable;

/**
 * Acknowledges a purchase and reports the result to the listener.
 */
public final class k1_2 implements Callable {

    public final BillingClientImpl b;

    public final AcknowledgePurchaseParams c;

    public final i_2 d;

    public k1_2(BillingClientImpl billingClientImpl, AcknowledgePurchaseParams acknowledgeParams, i_2 listener) {
        this.b = billingClientImpl;
        this.c = acknowledgeParams;
        this.d = listener;
    }

    @Override
    public final Object call() {
        Bundle bundleL;
        BillingClientImpl billingClientImpl = this.b;
        AcknowledgePurchaseParams acknowledgeParams = this.c;
        i_2 listener = this.d;
        billingClientImpl.getClass();
        try {
            g2_2 g2_2Var = billingClientImpl.f;
            String packageName = billingClientImpl.e.getPackageName();
            String str = acknowledgeParams.a;
            String str2 = billingClientImpl.b;
            // The extras Bundle carries only the client's library version string, under the key
            // the service reads.
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", str2);
            bundleL = g2_2Var.L(packageName, str, bundle);
        } catch (Exception e) {
            u_2.g("BillingClient", "Error acknowledge purchase!", e);
            listener.a(k0_2.l);
            return null;
        }
        // Code and message are read from the returned Bundle by the u_2 helpers, with
        // "BillingClient" as the log tag.
        int responseCode = u_2.a(bundleL, "BillingClient");
        String debugMessage = u_2.d(bundleL, "BillingClient");
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = responseCode;
        billingResult.debugMessage = debugMessage;
        listener.a(billingResult);
        return null;
    }
}
