// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-EAX parameters.
package com.google.android.gms.internal.ads;

public final class w92 {
    public final int keySize;
    public final int ivSize;
    public final v92 variant;

    public w92(int keySize, int ivSize, v92 variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.variant = variant;
    }
}
