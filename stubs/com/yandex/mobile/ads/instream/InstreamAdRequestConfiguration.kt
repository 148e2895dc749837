// Stand-in for the Yandex mobile ads SDK's instream ad request settings (not served here). No ad
// is ever loaded.
package com.yandex.mobile.ads.instream

class InstreamAdRequestConfiguration
