// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app's DispatchRunnable calls. No ad is ever loaded, so there is nothing to act on.
package com.yandex.mobile.ads.impl

import com.yandex.mobile.ads.video.playback.model.VideoAd

class vl

class gb_2 {
    class a_2 {
        companion object {
            @JvmStatic
            fun c(target: a_2, item: vl) = Unit

            @JvmStatic
            fun h(target: a_2, value: String?) = Unit
        }
    }
}

object s20 {
    @JvmStatic
    fun n(ads: Set<VideoAd>, ad: VideoAd) = Unit
}
