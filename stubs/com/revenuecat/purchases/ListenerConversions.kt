// Stand-in for the RevenueCat purchases SDK (com.revenuecat.purchases), a billing service
// that is not rebuilt here: only the members the app calls, and it answers unpaid.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

/** Java system properties holding the formatted prices of the "default" offering's packages. */
const val MONTHLY_PRICE_PROPERTY = "billing.price.monthly"
const val ANNUAL_PRICE_PROPERTY = "billing.price.annual"
const val LIFETIME_PRICE_PROPERTY = "billing.price.lifetime"

/**
 * Restore always succeeds and finds no purchase: the customer info has no active entitlement
 * (unless a test set one through [Purchases.activeEntitlementsForTesting]).
 */
fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit,
) {
    // The SDK instead restores from the store's purchases and can call onError; here onError is
    // never called.
    onSuccess(currentCustomerInfo())
}

/**
 * Offers one offering, "default", with monthly, annual and lifetime packages whose prices are
 * read from the system properties [MONTHLY_PRICE_PROPERTY], [ANNUAL_PRICE_PROPERTY] and
 * [LIFETIME_PRICE_PROPERTY]. If any of them is missing or blank, no offerings are configured and
 * [onError] is called instead.
 */
fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit,
) {
    // The SDK loads offerings from its backend; here only these properties decide them.
    val monthly = System.getProperty(MONTHLY_PRICE_PROPERTY)
    val annual = System.getProperty(ANNUAL_PRICE_PROPERTY)
    val lifetime = System.getProperty(LIFETIME_PRICE_PROPERTY)
    if (monthly.isNullOrBlank() || annual.isNullOrBlank() || lifetime.isNullOrBlank()) {
        onError(
            PurchasesError(
                PurchasesErrorCode.ConfigurationError,
                "No offerings configured: set $MONTHLY_PRICE_PROPERTY, $ANNUAL_PRICE_PROPERTY and $LIFETIME_PRICE_PROPERTY",
            )
        )
        return
    }
    val offering = Offering(
        identifier = "default",
        monthly = Package("monthly", StoreProduct("monthly", Price(monthly))),
        annual = Package("annual", StoreProduct("annual", Price(annual))),
        lifetime = Package("lifetime", StoreProduct("lifetime", Price(lifetime))),
    )
    onSuccess(Offerings(mapOf(offering.identifier to offering)))
}

/**
 * Nothing can be paid here, so every purchase ends in [onError] with userCancelled = false
 * (an error, not a user cancel); [onSuccess] is never called.
 */
fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) {
    // The SDK would open the store's purchase flow on activity; activity is unused here.
    onError(
        PurchasesError(
            PurchasesErrorCode.PurchaseNotAllowedError,
            "Cannot purchase ${packageToPurchase.identifier}: billing is not available",
        ),
        false,
    )
}
