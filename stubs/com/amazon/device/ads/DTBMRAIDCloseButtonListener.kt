// Stand-in for the Amazon APS ad SDK (not served here): the listener type the app implements.
package com.amazon.device.ads

interface DTBMRAIDCloseButtonListener {
    fun useCustomButtonUpdated()
}
