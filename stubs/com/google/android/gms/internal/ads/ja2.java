// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-GCM-SIV key builder.
package com.google.android.gms.internal.ads;

public final class ja2 {
    public pa2 a;
    public kb_2 b;
    public Integer c;

    public Key a() {
        return new Key(a, b, c);
    }

    /** The built key: parameters, key bytes and id requirement. */
    public static final class Key extends fx1 {
        public final pa2 parameters;
        public final kb_2 keyBytes;
        public final Integer idRequirement;

        Key(pa2 parameters, kb_2 keyBytes, Integer idRequirement) {
            this.parameters = parameters;
            this.keyBytes = keyBytes;
            this.idRequirement = idRequirement;
        }
    }
}
