// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app calls. No ad is ever loaded, so nothing is delivered to the listener.
package com.yandex.mobile.ads.impl

class a70 {
    interface a_2 {
        fun invoke(item: Any?)
    }
}

class l8 {
    interface a_2
}

object hm {
    @JvmStatic
    fun p(listener: l8.a_2, item: l8) = Unit

    @JvmStatic
    fun V(listener: l8.a_2, item: l8) = Unit

    @JvmStatic
    fun v(listener: l8.a_2, state: e70, settings: ma0, item: l8) = Unit
}

class e70

class ma0
