// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC parameters, holding Tink's.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.mac.HmacParameters;

public final class tf2 {
    public final HmacParameters parameters;

    public tf2(HmacParameters parameters) {
        this.parameters = parameters;
    }
}
