// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC parameters builder; building hands on to Tink, which checks the sizes.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

public final class qf2 {
    public Integer a;
    public Integer b;
    public rf2 c;
    public sf2 d;

    public tf2 a() throws GeneralSecurityException {
        HmacParameters.Builder builder = HmacParameters.builder();
        if (a != null) {
            builder.setKeySizeBytes(a);
        }
        if (b != null) {
            builder.setTagSizeBytes(b);
        }
        if (c != null) {
            builder.setHashType(c.type);
        }
        if (d != null) {
            builder.setVariant(d.variant);
        }
        return new tf2(builder.build());
    }
}
