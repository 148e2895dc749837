// Stand-in for the Yandex mobile ads SDK's initialization listener (not served here). No SDK is
// started, so it is never called.
package com.yandex.mobile.ads.common

interface InitializationListener
