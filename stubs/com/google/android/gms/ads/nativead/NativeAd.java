// Stand-in for Google Mobile Ads' native ad (not served in a version that has it): destroying it, and the listener of a loaded one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
