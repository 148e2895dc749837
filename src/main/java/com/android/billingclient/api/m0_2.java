/*
 * Supplies a flag value by reading ab_2.c.zza().zzq() on each call, and exposes two shared static
 * instances: b, an if0 built with 1, and c.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.ads.if0;
import com.google.android.gms.internal.measurement.ab_2;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.util.List;

public class m0_2 implements FlagSupplier {
    public static final if0 b = new if0(1);
    public static final m0_2 c = new m0_2();

    @Override
    public Object get() {
        List list = FlagRegistry.all;
        return ab_2.c.zza().zzq();
    }
}
