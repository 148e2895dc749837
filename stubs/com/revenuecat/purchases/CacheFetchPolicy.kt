// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

enum class CacheFetchPolicy {
    CACHE_ONLY,
    FETCH_CURRENT,
    NOT_STALE_CACHED_OR_CURRENT,
    CACHED_OR_FETCHED,
}
