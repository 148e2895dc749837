// Stand-ins for minified listener classes of the RevenueCat purchases SDK (see Purchases.kt): the
// acknowledge and consume listeners that the billing client's result runnables call.
package com.revenuecat.purchases.google

import com.android.billingclient.api.BillingResult

fun interface i_2 {
    fun a(billingResult: BillingResult)
}

fun interface j_2 {
    fun a(billingResult: BillingResult, purchaseToken: String?)
}
