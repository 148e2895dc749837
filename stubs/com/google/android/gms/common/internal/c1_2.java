// Stand-in for a minified internal class of Play services base (served, but not under this name): the
// proxy of its account accessor (IAccountAccessor) over a remote binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public final class c1_2 implements f_2 {
    private final IBinder binder;

    public c1_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
