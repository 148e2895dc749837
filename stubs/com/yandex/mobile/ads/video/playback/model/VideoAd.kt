// Stand-in for the Yandex mobile ads SDK's video ad type (not served here). No ad is ever loaded.
package com.yandex.mobile.ads.video.playback.model

interface VideoAd
