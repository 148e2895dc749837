// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app calls. A value that can be written to a Bundle, and the readers that restore one; no ad
// is ever loaded, so a restored value carries nothing.
package com.yandex.mobile.ads.impl

import android.os.Bundle

interface ue_2 {
    interface a_2<T : ue_2> {
        fun fromBundle(bundle: Bundle): T
    }
}

private class EmptyBundleable : ue_2

object ko0 {
    @JvmStatic
    fun d(bundle: Bundle): ue_2 = EmptyBundleable()
}

object zk {
    @JvmStatic
    fun b(bundle: Bundle): ue_2 = EmptyBundleable()
}

object l51 {
    @JvmStatic
    fun a(bundle: Bundle): ue_2 = EmptyBundleable()
}

class ka0 {
    object b_2 {
        @JvmStatic
        fun b(bundle: Bundle): ue_2 = EmptyBundleable()
    }
}
