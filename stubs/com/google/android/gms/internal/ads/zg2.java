// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-EAX key proto, parsed by Tink's AesEaxKey proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class zg2 {
    private final AesEaxKey proto;

    private zg2(AesEaxKey proto) {
        this.proto = proto;
    }

    public static zg2 A(ByteString value, ExtensionRegistryLite registry) throws in2 {
        try {
            return new zg2(AesEaxKey.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new in2(e);
        }
    }

    public int x() {
        return proto.getVersion();
    }

    public ShadedBytes C() {
        return new ShadedBytes(proto.getKeyValue());
    }

    public Params B() {
        return new Params();
    }

    /** The key's params: the IV size. */
    public final class Params {
        public int x() {
            return proto.getParams().getIvSize();
        }
    }
}
