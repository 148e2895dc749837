/*
 * A Callable that captures a billing client, a sku and a token. When run, it passes the app's
 * package name, sku and token to R1 on the client's f field and returns R1's result. A
 * RemoteException reaches whoever runs it.
 */
package com.android.billingclient.api;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class t_2 implements Callable {
    public final BillingClientImpl b;
    public final String c;
    public final String d;

    public t_2(BillingClientImpl billingClientImpl, String sku, String token) {
        this.b = billingClientImpl;
        this.c = sku;
        this.d = token;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        BillingClientImpl impl = this.b;
        String sku = this.c;
        String token = this.d;
        return impl.f.R1(impl.e.getPackageName(), sku, token);
    }
}
