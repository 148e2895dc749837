// Stand-in for a minified class of the Yandex mobile ads SDK (not served here): only the member
// the app calls. No banner is ever loaded, so there is nothing to act on.
package com.yandex.mobile.ads.banner

class d_2 {
    companion object {
        @JvmStatic
        fun e(banner: d_2) = Unit
    }
}
