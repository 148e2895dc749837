// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC hash types, over Tink's HmacParameters.HashType.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.mac.HmacParameters;

public final class rf2 {
    public static final rf2 b = new rf2(HmacParameters.HashType.SHA1);
    public static final rf2 c = new rf2(HmacParameters.HashType.SHA224);
    public static final rf2 d = new rf2(HmacParameters.HashType.SHA256);
    public static final rf2 e = new rf2(HmacParameters.HashType.SHA384);
    public static final rf2 f = new rf2(HmacParameters.HashType.SHA512);

    public final HmacParameters.HashType type;

    private rf2(HmacParameters.HashType type) {
        this.type = type;
    }
}
