// Stand-in for the Appodeal ad SDK's test screen (the SDK is not served here): the field the
// app's switch listener writes.
package com.appodeal.ads

class TestActivity {
    @JvmField
    var c: Boolean = false
}
