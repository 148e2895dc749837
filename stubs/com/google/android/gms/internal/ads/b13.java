// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): media codec info: its name.
package com.google.android.gms.internal.ads;

public final class b13 {
    public final String a;

    public b13(String name) {
        this.a = name;
    }
}
