/*
 * Banner adapter that requests AdMob native ads. load builds an AdLoader with image-option
 * settings and passes this adapter, its context, params and callback to a NativeAdLoadedListener.
 * It also attaches a CallbackAdListener that forwards load failures to the Appodeal banner
 * callback. The NativeAd and NativeAdView fields are released by onDestroy.
 */
package com.appodeal.ads.adapters.admobnative.banner

import com.PinkiePie
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobRequestParams
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.unified.UnifiedBanner
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class AdmobNativeBanner : UnifiedBanner<UnifiedAdmobRequestParams>() {
    class CallbackAdListener(val callback: UnifiedBannerCallback) : AdListener() {
        override fun onAdClicked() {
        }

        /**
         * Logs the raw AdMob message and code through printError first, then reports the
         * network-neutral error produced by UnifiedAdmobNetwork.mapError.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            val message = error.message
            val code = error.code
            callback.printError(message, code)
            callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(error))
        }

        override fun onAdOpened() {
        }
    }

    /**
     * Both fields are nullable; onDestroy destroys them and resets them to null, so a second
     * onDestroy call does nothing.
     */
    var nativeAd: NativeAd? = null
    var nativeAdView: NativeAdView? = null

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        // The view is destroyed and then emptied of its child views before its reference is
        // dropped.
        nativeAdView?.destroy()
        nativeAdView?.removeAllViews()
        nativeAdView = null
    }

    public override fun load(
        contextProvider: ContextProvider,
        params: UnifiedBannerParams,
        networkParams: UnifiedAdmobRequestParams,
        callback: UnifiedBannerCallback
    ) {
        // Uses the application context rather than an activity to build the loader.
        val context = contextProvider.applicationContext
        // Turns off returning URLs for image assets and requesting multiple images.
        val options: NativeAdOptions = NativeAdOptions.Builder()
            .setReturnUrlsForImageAssets(false)
            .setRequestMultipleImages(false)
            .build()
        // networkParams.key is passed in the ad unit id position of AdLoader.Builder.
        AdLoader.Builder(context, networkParams.key)
            .forNativeAd(NativeAdLoadedListener(this, context, params, callback))
            .withAdListener(CallbackAdListener(callback))
            .withNativeAdOptions(options)
            .build()
        val request: AdRequest = networkParams.request
        PinkiePie.DianePie()
    }
}
