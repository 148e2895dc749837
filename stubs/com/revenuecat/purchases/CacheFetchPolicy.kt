// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

enum class CacheFetchPolicy {
    CACHED_OR_FETCHED,
}
