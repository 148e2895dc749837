// Stand-in for the Amazon APS ad SDK (not served here): only the member the app calls. No banner
// is ever shown, so there is nothing to update.
package com.amazon.device.ads

class DTBAdMRAIDBannerController {
    companion object {
        @JvmStatic
        fun e(controller: DTBAdMRAIDBannerController, properties: Map<String, String?>) = Unit

        @JvmStatic
        fun l(controller: DTBAdMRAIDBannerController) = Unit

        @JvmStatic
        fun p(controller: DTBAdMRAIDBannerController) = Unit
    }
}
