// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a video holder holding its view callback.
package com.google.android.gms.internal.ads;

public class c90 {
    public r70 g;
}
