// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM-SIV parameters.
package com.google.android.gms.internal.ads;

public final class pa2 {
    public final Integer keySize;
    public final oa2 variant;

    public pa2(Integer keySize, oa2 variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
