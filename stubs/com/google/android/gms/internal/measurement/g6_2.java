// Stand-in for a minified class of the Google measurement SDK (not served here): a memoizing supplier for other suppliers.
package com.google.android.gms.internal.measurement;

public final class g6_2 implements e6_2 {
    private final e6_2 delegate;
    private boolean computed;
    private Object value;

    public g6_2(e6_2 delegate) {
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
