// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a callback on a session object.
package com.google.android.gms.internal.ads;

public interface sp0 {
    void zza(Object obj);
}
