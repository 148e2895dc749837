/*
 * Defers a billing call until the executor runs it. The constructor captures the client, API
 * version, product type, continuation token and extras, and call() passes them with the app's
 * package name to O0 on the client's f field. The callable returns O0's result, and a
 * RemoteException reaches whoever runs it.
 */
package com.android.billingclient.api;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class s_2 implements Callable {
    public final BillingClientImpl b;
    public final int c;
    public final String e;
    public final String d;
    public final Bundle f;

    /**
     * Field d stores the product type and e the continuation token, and call() passes d before e.
     */
    public s_2(BillingClientImpl billingClientImpl, int apiVersion, String productType, String continuationToken, e_2 requestInfo, Bundle extras) {
        this.b = billingClientImpl;
        this.c = apiVersion;
        this.d = productType;
        this.e = continuationToken;
        this.f = extras;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        BillingClientImpl impl = this.b;
        int apiVersion = this.c;
        String productType = this.d;
        String continuationToken = this.e;
        Bundle extras = this.f;
        return impl.f.O0(apiVersion, impl.e.getPackageName(), productType, continuationToken, extras);
    }
}
