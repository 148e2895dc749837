/*
 * Runnable that, when run, passes the fixed k0_2.m result to the listener it was built with.
 */
package com.android.billingclient.api;

import com.revenuecat.purchases.google.i_2;

public final class r_2 implements Runnable {

    public final i_2 b;

    public r_2(i_2 listener) {
        this.b = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.b.a(k0_2.m);
    }
}
