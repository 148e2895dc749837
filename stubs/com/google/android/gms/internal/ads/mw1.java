// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the platform's SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class mw1 {
    public static final int a = Build.VERSION.SDK_INT;
}
