// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM parameters.
package com.google.android.gms.internal.ads;

public final class ea2 {
    public final int keySize;
    public final da2 variant;

    public ea2(int keySize, da2 variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
