// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price)

/** A price as the store would show it, e.g. "$2.99". */
class Price(val formatted: String)
