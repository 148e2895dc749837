// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a shared helper object, only constructed.
package com.google.android.gms.internal.ads;

public final class rq0 {
    public rq0(int kind) {
    }
}
