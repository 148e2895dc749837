// Stand-in for the Appodeal ad SDK's load errors (not served here): the kinds its adapters report.
package com.appodeal.ads.modules.common.internal

enum class LoadingError {
    NoFill,
    ConnectionError,
    IncorrectAdunit,
    InternalError
}
