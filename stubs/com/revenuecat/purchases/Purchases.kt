// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * The single billing client. Every answer is given synchronously on the calling thread.
 * No entitlement is ever active unless a test names it in [activeEntitlementsForTesting].
 */
class Purchases private constructor() {

    /** Answers with customer info in which no entitlement is active (see [activeEntitlementsForTesting]). */
    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        // fetchPolicy is ignored; the SDK may instead fetch from its backend and answer later.
        callback.onReceived(currentCustomerInfo())
    }

    internal fun currentCustomerInfo(): CustomerInfo = CustomerInfo(
        EntitlementInfos(activeEntitlementsForTesting.associateWith { EntitlementInfo(it, isActive = true) })
    )

    companion object {
        // Always set here, whereas the SDK's sharedInstance throws until Purchases.configure has
        // been called.
        val sharedInstance: Purchases = Purchases()

        /**
         * Test hook, never called by app code: entitlement identifiers listed here are reported
         * active in every CustomerInfo the stand-in hands out from then on. Empty by default;
         * a test that adds to it should clear it afterwards.
         */
        val activeEntitlementsForTesting: MutableSet<String> = mutableSetOf()

        /**
         * Test hook, never set by app code: when set, canMakePayments throws it, the way the
         * billing service fails on a device without it. Null by default.
         */
        @Volatile
        var canMakePaymentsErrorForTesting: Exception? = null

        /** Answers true: payments can be made. */
        fun canMakePayments(context: Context, features: List<BillingFeature>, callback: Callback<Boolean>) {
            canMakePaymentsErrorForTesting?.let { throw it }
            callback.onReceived(true)
        }
    }
}
