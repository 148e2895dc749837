// Stand-in for a class of the Google Mobile Ads SDK (not served here): the SDK's logger, here over android.util.Log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
