// Stand-in for the Appodeal ad SDK's purchase validation API (not served here): name only.
package com.appodeal.ads

object PurchaseValidation {
    interface ValidationCallback
}
