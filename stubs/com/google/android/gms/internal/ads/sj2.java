// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the name of an unboxed output prefix type, over Tink's proto enum.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class sj2 {
    public static String a(int value) {
        OutputPrefixType type = OutputPrefixType.forNumber(value - 1);
        return type == null ? "null" : type.name();
    }
}
