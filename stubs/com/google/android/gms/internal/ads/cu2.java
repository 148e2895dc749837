// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a media player holding its analytics collector.
package com.google.android.gms.internal.ads;

public final class cu2 {
    public static int X = 0;
    public final nw2 p;

    public cu2(nw2 collector) {
        this.p = collector;
    }
}
