// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC key variants, over Tink's HmacParameters.Variant.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.mac.HmacParameters;

public final class sf2 {
    public static final sf2 b = new sf2(HmacParameters.Variant.TINK);
    public static final sf2 c = new sf2(HmacParameters.Variant.CRUNCHY);
    public static final sf2 d = new sf2(HmacParameters.Variant.LEGACY);
    public static final sf2 e = new sf2(HmacParameters.Variant.NO_PREFIX);

    public final HmacParameters.Variant variant;

    private sf2(HmacParameters.Variant variant) {
        this.variant = variant;
    }
}
