// Stand-in for the Amazon APS ad SDK (not served here): only the member the app calls. No ad is
// ever shown, so there is no custom close button to update.
package com.amazon.aps.ads.activity

class ApsInterstitialActivity {
    companion object {
        @JvmStatic
        fun a(activity: ApsInterstitialActivity) = Unit
    }
}
