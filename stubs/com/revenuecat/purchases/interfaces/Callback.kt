// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases.interfaces

/** Receives one result; contravariant so a Callback<Any?> may stand where a Callback<Boolean> is wanted. */
interface Callback<in T> {
    fun onReceived(result: T)
}
