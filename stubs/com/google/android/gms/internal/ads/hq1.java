// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): an ad loader holding its listener chain.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public final class hq1 {
    public final Loader f;

    public hq1(Loader loader) {
        this.f = loader;
    }

    /** The loader's delegate. */
    public static final class Loader {
        public final Listener d;

        public Loader(Listener listener) {
            this.d = listener;
        }
    }

    /** Told of a failed load. */
    public interface Listener {
        void d(zze error);
    }
}
