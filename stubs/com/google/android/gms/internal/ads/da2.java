// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM key variants.
package com.google.android.gms.internal.ads;

public final class da2 {
    public static final da2 b = new da2("TINK");
    public static final da2 c = new da2("CRUNCHY");
    public static final da2 d = new da2("NO_PREFIX");

    private final String name;

    private da2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
