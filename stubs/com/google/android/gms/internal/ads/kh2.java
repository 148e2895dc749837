// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM-SIV key proto, parsed by Tink's AesGcmSivKey proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class kh2 {
    private final AesGcmSivKey proto;

    private kh2(AesGcmSivKey proto) {
        this.proto = proto;
    }

    public static kh2 A(ByteString value, ExtensionRegistryLite registry) throws in2 {
        try {
            return new kh2(AesGcmSivKey.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new in2(e);
        }
    }

    public int x() {
        return proto.getVersion();
    }

    public ShadedBytes B() {
        return new ShadedBytes(proto.getKeyValue());
    }
}
