// Stand-in for a class of the Google Mobile Ads SDK (not served here): the SDK's service locator.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final Clock CLOCK = new Clock();

    public static Clock zzo() {
        return CLOCK;
    }

    /** The SDK's clock. */
    public static final class Clock {
        public long b() {
            return System.currentTimeMillis();
        }
    }
}
