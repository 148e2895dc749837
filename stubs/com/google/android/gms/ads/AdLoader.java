// Stand-in for Google Mobile Ads' ad loader (not served in a version with the native ad API): the builder the
// callers chain. No ad is available, so nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private AdLoader() {
    }

    public static final class Builder {
        /**
         * Arguments are dropped, so no listener ever runs; the SDK's builder keeps each for the
         * load.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
