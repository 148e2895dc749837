/*
 * Starts the Appodeal SDK for interstitial and rewarded video ads, requesting both types at once
 * by or-ing their flags.
 */
package color.palette.pantone.photo.editor

import android.app.Activity
import com.appodeal.ads.Appodeal

object AppodealInitializer {
    /** Starts the ad SDK with the ad types the palette screen offers. */
    fun initAppodeal(activity: Activity) {
        Appodeal.initialize(activity, Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO)
    }
}
