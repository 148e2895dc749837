// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the shaded protobuf parse failure.
package com.google.android.gms.internal.ads;

public class in2 extends java.io.IOException {
    public in2(Throwable cause) {
        super(cause);
    }
}
