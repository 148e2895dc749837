/*
 * A Runnable that switches on a type code. Type 0 reports k0_2.m with a null second argument to a
 * SkuDetailsResponseListener. Any other type sends "pause" to the a80 held in the target's q
 * field, calls its b(), and clears its i flag.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.ads.a80;
import com.google.android.gms.internal.ads.q70;
import com.google.android.gms.internal.ads.r70;

public final class j1_2 implements Runnable {

    public final int b;

    public final Object c;

    public j1_2(Object target, int type) {
        this.b = type;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.b;
        Object target = this.c;
        switch (type) {
            // Reports k0_2.m with a null second argument to the SkuDetailsResponseListener.
            case 0:
                ((SkuDetailsResponseListener) target).onSkuDetailsResponse(k0_2.m, null);
                return;
            default:
                r70 delegate = ((q70) target).q;
                // When q is null the run ends without any call. The cast assumes that any non-null
                // q is an a80.
                if (delegate != null) {
                    a80 view = (a80) delegate;
                    view.c("pause");
                    view.b();
                    view.i = false;
                    return;
                }
                return;
        }
    }
}
