// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a video controller holding its view callback.
package com.google.android.gms.internal.ads;

public class q70 {
    public r70 q;
}
