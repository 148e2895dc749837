// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-EAX key variants.
package com.google.android.gms.internal.ads;

public final class v92 {
    public static final v92 b = new v92("TINK");
    public static final v92 c = new v92("CRUNCHY");
    public static final v92 d = new v92("NO_PREFIX");

    private final String name;

    private v92(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
