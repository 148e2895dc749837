// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the shaded protobuf ByteString that key protos return; its minified name is never spelled by the callers.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class ShadedBytes {
    private final ByteString value;

    public ShadedBytes(ByteString value) {
        this.value = value;
    }

    public int h() {
        return value.size();
    }

    public byte[] b() {
        return value.toByteArray();
    }
}
