// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC key proto, parsed by Tink's HmacKey proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ii2 {
    private final HmacKey proto;

    private ii2(HmacKey proto) {
        this.proto = proto;
    }

    public static ii2 B(ByteString value, ExtensionRegistryLite registry) throws in2 {
        try {
            return new ii2(HmacKey.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new in2(e);
        }
    }

    public int x() {
        return proto.getVersion();
    }

    public ShadedBytes D() {
        return new ShadedBytes(proto.getKeyValue());
    }

    public Params C() {
        return new Params();
    }

    /** The key's HMAC params: tag size and the hash as an unboxed value (proto number plus two). */
    public final class Params {
        public int x() {
            return proto.getParams().getTagSize();
        }

        public int C() {
            return proto.getParams().getHashValue() + 2;
        }
    }
}
