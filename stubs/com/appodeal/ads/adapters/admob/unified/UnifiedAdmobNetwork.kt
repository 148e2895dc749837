// Stand-ins for the Appodeal ad SDK's AdMob network adapter (not served here): its request parameters and its
// mapping of AdMob load error codes to the SDK's load errors.
package com.appodeal.ads.adapters.admob.unified

import com.appodeal.ads.modules.common.internal.LoadingError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class UnifiedAdmobRequestParams(val key: String, val request: AdRequest)

object UnifiedAdmobNetwork {
    fun mapError(error: LoadAdError): LoadingError = when (error.code) {
        AdRequest.ERROR_CODE_NO_FILL -> LoadingError.NoFill
        AdRequest.ERROR_CODE_NETWORK_ERROR -> LoadingError.ConnectionError
        AdRequest.ERROR_CODE_INVALID_REQUEST -> LoadingError.IncorrectAdunit
        else -> LoadingError.InternalError
    }
}
