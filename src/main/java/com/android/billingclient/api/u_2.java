/*
 * A Runnable whose constructor fixes a kind b and a target c, and run() casts the target to suit
 * that kind. Kind 0 reports k0_2.m and play_billing.b_2.f to a k_2 listener, and kind 1 reports
 * SIGN_IN_REQUIRED. Kind 2 drains a blocking queue of reports until interrupted. Any other kind
 * calls f() on a c90 holder's g callback when one is set.
 */
package com.android.billingclient.api;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.a80;
import com.google.android.gms.internal.ads.c90;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.my;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.r70;
import com.google.android.gms.internal.play_billing.u3_2;
import com.google.android.gms.internal.play_billing.w3_2;

import java.util.LinkedHashMap;

public final class u_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * The constructor takes the target before the kind, and a target of the wrong type only fails
     * when run() casts it.
     */
    public u_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                k_2 listener = (k_2) this.c;
                BillingResult result = k0_2.m;
                u3_2 ignored = w3_2.c;
                listener.a(result, com.google.android.gms.internal.play_billing.b_2.f);
                return;
            case 1:
                ((l7.z_2) ((l7.j0_2) this.c).h).b(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                return;
            case 2:
                hl reporter = (hl) this.c;
                // take() blocks while the queue is empty. This loop therefore holds its thread
                // until interrupted, and the interrupt is its only exit.
                while (true) {
                    try {
                        ql item = (ql) reporter.a.take();
                        my entry = item.a();
                        // Items whose entry string b is null or empty are taken from the queue and
                        // dropped without a report.
                        if (!TextUtils.isEmpty((String) entry.b)) {
                            LinkedHashMap queueMap = reporter.b;
                            LinkedHashMap actualQueueMap;
                            synchronized (item.c) { // Thread-safety on read access
                                zzt.zzo().b();
                                actualQueueMap = item.b;
                            }
                            // Passes reporter.a's result for the reporter's map and the item's
                            // map, together with the entry, to reporter.b.
                            reporter.b(reporter.a(queueMap, actualQueueMap), entry); // Send the report.
                        }
                    } catch (InterruptedException e) {
                        g60.zzk("CsiReporter:reporter interrupted", e);
                        return;
                    }
                }
            default:
                c90 holder = (c90) this.c;
                r70 callback = holder.g;
                // A null g callback makes this kind a no-op.
                if (callback != null) {
                    ((a80) callback).f();
                }
                return;
        }
    }
}
