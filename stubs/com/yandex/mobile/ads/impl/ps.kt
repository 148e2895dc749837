// Stand-in for minified classes of the Yandex mobile ads SDK (not served here): only the members
// the app calls. A factory of media extractors; no ad is ever loaded, so there is nothing to
// extract and every factory gives none.
package com.yandex.mobile.ads.impl

import android.net.Uri

class ls

interface ps {
    fun a(): Array<ls>

    fun a(uri: Uri, map: Map<String, List<String>>): Array<ls>
}

object kr1 {
    @JvmStatic
    fun a(factory: ps, uri: Uri, map: Map<String, List<String>>): Array<ls> = factory.a()

    @JvmStatic
    fun b(): Array<ls> = emptyArray()
}

object o61 {
    @JvmStatic
    fun c(): Array<ls> = emptyArray()
}

object cm0 {
    @JvmStatic
    fun b(): Array<ls> = emptyArray()
}
