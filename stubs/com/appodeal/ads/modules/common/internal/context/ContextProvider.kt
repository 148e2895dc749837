// Stand-in for the Appodeal ad SDK's context-provider API (not served here): the members the
// SDK's parts call.
package com.appodeal.ads.modules.common.internal.context

import android.content.Context

interface ContextProvider : ActivityProvider {
    val applicationContext: Context
    val applicationContextOrNull: Context?
}
