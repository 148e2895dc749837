// Stand-in for a minified internal class of Play services base (served, but not under this name): its
// account accessor interface (IAccountAccessor).
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface f_2 extends IInterface {
    /** Its binder stub. */
    final class a_2 {
        public static final int b = 1;
    }
}
