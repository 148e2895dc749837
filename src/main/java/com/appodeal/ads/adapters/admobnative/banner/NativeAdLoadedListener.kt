/*
 * Each loaded native ad gets a new NativeAdView built on the given context. That view is recorded
 * on the banner next to the ad and becomes the reported banner.
 */
package com.appodeal.ads.adapters.admobnative.banner

import android.content.Context
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows a loaded native ad as the banner: the ad is put in its own ad view, the banner keeps both
 * so that destroying it destroys them, and the view is reported as the loaded banner.
 */
class NativeAdLoadedListener(
    private val banner: AdmobNativeBanner,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") params: UnifiedBannerParams,
    private val callback: UnifiedBannerCallback
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val view = NativeAdView(context)
        view.setNativeAd(nativeAd)
        // These assignments replace any ad and view the banner held before.
        banner.nativeAd = nativeAd
        banner.nativeAdView = view
        callback.onAdLoaded(view)
    }
}
