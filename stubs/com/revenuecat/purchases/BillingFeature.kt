// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

/** A store feature that canMakePayments may be asked about; the app asks about none. */
enum class BillingFeature {
    SUBSCRIPTIONS,
}
