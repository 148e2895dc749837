// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): its float
// rounding helper, which the colour screen's labels use to print a component as a whole number.
package com.google.android.gms.internal.ads;

public final class g50 {
    private g50() {}

    /** The nearest whole number, halves rounded up: 62.5 gives 63. */
    public static int b(float value) {
        return Math.round(value);
    }
}
