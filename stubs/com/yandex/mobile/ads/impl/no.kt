// Stand-in for a minified class of the Yandex mobile ads SDK (not served here): only the member
// the app's DispatchRunnable calls. No ad is ever requested, so nothing is reported.
package com.yandex.mobile.ads.impl

import ads.RequestCallback

class no {
    companion object {
        @JvmStatic
        fun d(holder: kotlin.jvm.internal.Ref.ObjectRef<*>?, loader: no?, id: String?, callback: RequestCallback?) = Unit
    }
}
