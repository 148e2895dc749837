// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM-SIV key variants.
package com.google.android.gms.internal.ads;

public final class oa2 {
    public static final oa2 b = new oa2("TINK");
    public static final oa2 c = new oa2("CRUNCHY");
    public static final oa2 d = new oa2("NO_PREFIX");

    private final String name;

    private oa2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
