// Stand-in for a small event class of the Google Mobile Ads SDK that R8 placed in this package
// (not served here): an event callback that ignores its argument.
package com.android.billingclient.api;

import com.google.android.gms.internal.ads.of1;

public final class l0_2 implements of1 {
    @Override
    public void zza(Object obj) {
    }
}
