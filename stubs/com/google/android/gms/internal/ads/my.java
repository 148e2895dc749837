// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a report entry.
package com.google.android.gms.internal.ads;

public final class my {
    public final Object b;

    public my(Object name) {
        this.b = name;
    }
}
