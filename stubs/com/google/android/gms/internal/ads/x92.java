// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): the AES-EAX proto serialization's registration.
package com.google.android.gms.internal.ads;

public final class x92 {
    public static final fe2 a = new fe2();
}
