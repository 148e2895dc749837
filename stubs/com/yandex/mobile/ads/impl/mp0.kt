// Stand-in for a minified class of the Yandex mobile ads SDK (not served here): a value that can
// be restored from a Bundle; the restored value holds a copy of the Bundle's entries.
package com.yandex.mobile.ads.impl

import android.os.Bundle

class mp0(val values: Bundle) : ue_2 {
    object a_2 {
        @JvmStatic
        fun b(bundle: Bundle): mp0 = mp0(Bundle(bundle))
    }
}
