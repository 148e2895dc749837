// Stand-in for a minified class of the Google measurement SDK (not served here): a memoizing supplier for serializable suppliers.
package com.google.android.gms.internal.measurement;

import java.io.Serializable;

public final class f6_2 implements e6_2, Serializable {
    private final e6_2 delegate;
    private transient boolean computed;
    private transient Object value;

    public f6_2(e6_2 delegate) {
        this.delegate = delegate;
    }

    /** The delegate's value, asked for once and then kept. */
    @Override
    public synchronized Object zza() {
        if (!computed) {
            value = delegate.zza();
            computed = true;
        }
        return value;
    }
}
