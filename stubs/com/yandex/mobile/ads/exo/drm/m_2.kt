// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app calls. A media DRM session source; no ad is ever loaded, so none is opened.
package com.yandex.mobile.ads.exo.drm

import java.util.UUID

class m_2 {
    interface c_2 {
        fun a(uuid: UUID): m_2
    }
}

object n_2 {
    @JvmStatic
    fun d(uuid: UUID): m_2 = m_2()
}
