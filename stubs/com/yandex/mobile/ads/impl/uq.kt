// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app calls. No ad is ever loaded, so the source is handed back unchanged.
package com.yandex.mobile.ads.impl

open class uq {
    interface b_2 {
        fun a(tf: tf_2): uq
    }
}

class tf_2

object c81 {
    @JvmStatic
    fun c(source: uq, tf: tf_2): uq = source
}
