/*
 * A Runnable whose run method switches on an integer type fixed at construction and uses two
 * untyped object slots as the receiver and argument of one call. Types 0 and 1 pass the second
 * object to a method reached from the first. Types 2 and 3 send events 1007 and 1015 through the
 * collector reached from the first object. Any other type, including the 4 set by the second
 * constructor, calls a() and then j on the second object's b field.
 */
package com.android.billingclient.api;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.cu2;
import com.google.android.gms.internal.ads.h73;
import com.google.android.gms.internal.ads.hq1;
import com.google.android.gms.internal.ads.mw1;
import com.google.android.gms.internal.ads.nw2;
import com.google.android.gms.internal.ads.uy2;
import com.google.android.gms.internal.ads.zt2;
import com.google.android.gms.measurement.internal.zzq;

import e8.k3_2;

public final class h1_2 implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    public h1_2(int type, Object first, Object second) {
        this.b = type;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.b;
        Object second = this.d;
        Object first = this.c;
        // Each case casts its objects to fixed classes, so building a type with objects of the
        // wrong classes fails only when run is called, with a ClassCastException.
        switch (type) {
            case 0:
                ((com.revenuecat.purchases.google.j_2) first).a(k0_2.m, ((g_2) second).a);
                return;
            case 1:
                ((hq1) first).f.d.d((zze) second);
                return;
            case 2: {
                uy2 callback = (uy2) first;
                int ignoredFlag = mw1.a;
                int ignoredIndex = cu2.X;
                cu2 player = ((zt2) callback.b).b;
                nw2 collector = player.p;
                collector.F(collector.I(), 1007, new p0_2());
                return;
            }
            case 3: {
                h73 listener = (h73) first;
                int ignoredFlag = mw1.a;
                int ignoredIndex = cu2.X;
                cu2 player = ((zt2) listener.b).b;
                nw2 collector = player.p;
                collector.F(collector.I(), 1015, new l0_2());
                return;
            }
            default:
                ((k3_2) second).b.a();
                ((k3_2) second).b.j((zzq) first);
                return;
        }
    }

    /**
     * Sets type 4 so that run takes the default branch. Note that the task goes into d and the
     * data into c, the reverse of the parameter order.
     */
    public h1_2(k3_2 task, zzq data) {
        this.b = 4;
        this.d = task;
        this.c = data;
    }
}
