// Stand-in for the Appodeal ad SDK's logger (not served here): it writes to the Android log.
package com.appodeal.ads.utils

object Log {
    @JvmStatic
    fun log(e: Throwable) {
        android.util.Log.w("Appodeal", e)
    }
}
