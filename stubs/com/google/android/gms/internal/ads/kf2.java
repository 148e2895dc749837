// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC key builder; building hands on to Tink's HmacKey builder.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.mac.HmacKey;

import java.security.GeneralSecurityException;

public final class kf2 {
    public tf2 a;
    public kb_2 b;
    public Integer c;

    public Key a() throws GeneralSecurityException {
        return new Key(HmacKey.builder().setParameters(a.parameters).setKeyBytes(b.bytes).setIdRequirement(c).build());
    }

    /** The built key, holding Tink's HmacKey. */
    public static final class Key extends fx1 {
        public final HmacKey key;

        Key(HmacKey key) {
            this.key = key;
        }
    }
}
