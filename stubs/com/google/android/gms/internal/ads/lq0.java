// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a session that can be finished.
package com.google.android.gms.internal.ads;

public interface lq0 {
    void zzf();
}
