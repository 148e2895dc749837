// Stand-ins for the Appodeal ad SDK's banner adapter API (not served here): the adapter base, its parameters and
// the callback it reports to.
package com.appodeal.ads.unified

import android.view.View
import com.appodeal.ads.modules.common.internal.LoadingError
import com.appodeal.ads.modules.common.internal.context.ContextProvider

abstract class UnifiedBanner<NetworkParams> {
    abstract fun load(
        contextProvider: ContextProvider,
        params: UnifiedBannerParams,
        networkParams: NetworkParams,
        callback: UnifiedBannerCallback
    )

    abstract fun onDestroy()
}

interface UnifiedBannerParams

abstract class UnifiedBannerCallback {
    abstract fun printError(message: String?, code: Any?)

    abstract fun onAdLoadFailed(error: LoadingError?)

    abstract fun onAdLoaded(view: View)
}
