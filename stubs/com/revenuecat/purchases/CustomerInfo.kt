// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

/** What the billing service knows about the user; here, only entitlements. */
class CustomerInfo(val entitlements: EntitlementInfos)

/** Entitlements by identifier. */
class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    /** The entitlement named [identifier], or null when there is none. */
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
