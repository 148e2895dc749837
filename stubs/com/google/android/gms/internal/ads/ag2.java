// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the primitive made from an af2 key.
package com.google.android.gms.internal.ads;

public final class ag2 {
    public final af2 key;

    public ag2(af2 key) {
        this.key = key;
    }
}
