/*
 * When run, reports k0_2.m with a null second argument to the stored listener.
 */
package com.android.billingclient.api;

public final class i1_2 implements Runnable {

    public final j_2 b;

    public i1_2(j_2 listener) {
        this.b = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.b.a(k0_2.m, null);
    }
}
