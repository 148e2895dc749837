// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a proto key serialization (type URL, key proto bytes, output prefix as the SDK's unboxed enum value, that is the proto number plus one, and the id requirement).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class pe2 implements re2 {
    public final String b;
    public final ByteString d;
    public final int f;
    public final Integer g;

    public pe2(String typeUrl, ByteString value, int outputPrefix, Integer idRequirement) {
        this.b = typeUrl;
        this.d = value;
        this.f = outputPrefix;
        this.g = idRequirement;
    }
}
