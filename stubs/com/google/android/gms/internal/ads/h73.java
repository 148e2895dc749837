// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a listener holding its owner.
package com.google.android.gms.internal.ads;

public final class h73 {
    public final Object b;

    public h73(Object owner) {
        this.b = owner;
    }
}
