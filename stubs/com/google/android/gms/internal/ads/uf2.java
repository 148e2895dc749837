// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the HMAC proto serialization's registration.
package com.google.android.gms.internal.ads;

public final class uf2 {
    public static final fe2 a = new fe2();
}
