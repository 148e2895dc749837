// Stand-in for the Appodeal ad SDK (not served here): only the members the app calls. It starts
// with nothing to show, so no ad is ever available.
package com.appodeal.ads

import android.app.Activity
import com.appodeal.ads.context.ApplicationContext
import com.appodeal.ads.utils.session.SessionManagerProxy

object Appodeal {
    const val INTERSTITIAL = 3
    const val REWARDED_VIDEO = 128

    var initializedTypes = 0
        private set

    fun initialize(activity: Activity, adTypes: Int) {
        initializedTypes = initializedTypes or adTypes
        // The SDK's own parts start with it: the app's context and activities, then sessions.
        ApplicationContext.setApplicationContext(activity)
        SessionManagerProxy.initSession()
    }

    fun canShow(adType: Int): Boolean = false

    fun show(activity: Activity, adType: Int): Boolean = canShow(adType)
}
