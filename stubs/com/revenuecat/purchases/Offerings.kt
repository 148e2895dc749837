// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

/** The offerings configured for the app, by identifier. */
class Offerings(val all: Map<String, Offering>) {
    /** The offering named [identifier], or null when there is none. */
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(
    val identifier: String,
    val monthly: Package?,
    val annual: Package?,
    val lifetime: Package?,
)

class Package(val identifier: String, val product: StoreProduct)
