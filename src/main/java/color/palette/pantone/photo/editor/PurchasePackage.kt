/*
 * Starts a purchase of one package through the shared Purchases instance. Errors go to a
 * PurchaseErrorHandler and completed purchases to a PremiumEntitlementHandler, both bound to the
 * same activity.
 */
package color.palette.pantone.photo.editor

import app.dialogs.PremiumEntitlementHandler
import app.dialogs.PurchaseErrorHandler
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith

/**
 * Starts the purchase of [pkg]; a failure or cancel shows a toast, a success with an active
 * "premium" entitlement reaches handlePurchaseInfo.
 */
fun purchasePackage(activity: MainActivity, pkg: Package) {
    Purchases.sharedInstance.purchasePackageWith(
        activity,
        pkg,
        PurchaseErrorHandler(activity),
        PremiumEntitlementHandler(activity),
    )
}
