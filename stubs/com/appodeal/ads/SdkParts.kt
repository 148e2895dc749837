// Stand-ins for parts of the Appodeal ad SDK's core (not served here) that its package receiver
// touches: the SDK singletons, and the reporter of tracked installs. With no ad network to send
// to, the reporter keeps the package names it was given.
package com.appodeal.ads

import java.util.concurrent.ConcurrentHashMap

object SdkSingleton

object SdkCache {
    val map = ConcurrentHashMap<String, Any>()
}

object PackageInstallReporter {
    val reported: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun report(packageName: String) {
        reported += packageName
    }
}
