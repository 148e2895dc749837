// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}
