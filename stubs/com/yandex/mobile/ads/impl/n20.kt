// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app's rules DispatchRunnable calls. No ad is ever loaded, so there is nothing to act on.
package com.yandex.mobile.ads.impl

import android.graphics.SurfaceTexture
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration

class n20 {
    companion object {
        @JvmStatic
        fun b(loader: n20, configuration: InstreamAdRequestConfiguration) = Unit
    }
}

class u11 {
    companion object {
        @JvmStatic
        fun b(view: u11, texture: SurfaceTexture) = Unit
    }
}
