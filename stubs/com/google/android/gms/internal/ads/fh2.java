// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM key proto, parsed by Tink's AesGcmKey proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class fh2 {
    private final AesGcmKey proto;

    private fh2(AesGcmKey proto) {
        this.proto = proto;
    }

    public static fh2 A(ByteString value, ExtensionRegistryLite registry) throws in2 {
        try {
            return new fh2(AesGcmKey.parseFrom(value, registry));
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
