// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a future's callback, told of a failure or of the result.
package com.google.android.gms.internal.ads;

public interface w62 {
    void zza(Throwable th);

    void zzb(Object obj);
}
