// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): an event callback.
package com.google.android.gms.internal.ads;

public interface of1 {
    void zza(Object obj);
}
