/*
 * Purchase result callback that passes the customer info to the activity only when the premium
 * entitlement is active; the transaction argument is ignored.
 */
package app.dialogs

import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

class PremiumEntitlementHandler(private val activity: MainActivity) : (StoreTransaction?, CustomerInfo) -> Unit {
    private val entitlementId = "premium"

    override fun invoke(p1: StoreTransaction?, p2: CustomerInfo) {
        val entId = p2.entitlements[entitlementId]
        // A missing entitlement gives null, which the == true check treats as inactive.
        if (entId?.isActive == true) {
            activity.handlePurchaseInfo(p2)
        }
    }
}
