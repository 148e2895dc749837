// Stand-in for the Appodeal ad SDK's load shim (not served here), through which adapters start their loads. No ad
// is available, so it loads nothing.
package com

object PinkiePie {
    @JvmStatic
    fun DianePie() {
    }
}
