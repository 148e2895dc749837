// Stand-ins for minified classes of the Appodeal ad SDK (not served here): only the members the
// app's DispatchRunnable calls. No ad is ever loaded, so the listener has nothing to deliver.
package com.appodeal.ads

class a3_2

class t1_2

class x4_2 {
    @JvmField
    val b = Listener()

    class Listener {
        fun g(ad: a3_2?, network: t1_2?) = Unit
    }
}
