// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a callback holding its owner.
package com.google.android.gms.internal.ads;

public final class uy2 {
    public final Object b;

    public uy2(Object owner) {
        this.b = owner;
    }
}
