// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

enum class PurchasesErrorCode {
    /** No offerings or prices are configured. */
    ConfigurationError,

    /** Nothing can be paid through this stand-in. */
    PurchaseNotAllowedError,
}

class PurchasesError(val code: PurchasesErrorCode, val message: String) {
    override fun toString(): String = "PurchasesError(code=$code, message=$message)"
}
