// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): secret key bytes, over Tink's SecretBytes.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

public final class kb_2 {
    public final SecretBytes bytes;

    private kb_2(SecretBytes bytes) {
        this.bytes = bytes;
    }

    public static kb_2 d(byte[] value) {
        return new kb_2(SecretBytes.copyFrom(value, InsecureSecretKeyAccess.get()));
    }
}
