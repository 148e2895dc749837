// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the SDK's logger, here over android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class g60 {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
