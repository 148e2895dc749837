// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a media codec ranking.
package com.google.android.gms.internal.ads;

public interface o13 {
    int zza_4(Object codec);
}
