// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a string supplier.
package com.google.android.gms.internal.ads;

public interface bm {
    Object d();
}
