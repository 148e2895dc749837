// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the name of an unboxed hash type (proto number plus two), over Tink's proto enum.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.HashType;

public final class ug_2 {
    public static String a(int value) {
        HashType type = HashType.forNumber(value - 2);
        return type == null ? "null" : type.name();
    }
}
