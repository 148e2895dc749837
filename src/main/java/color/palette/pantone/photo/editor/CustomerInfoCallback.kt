/*
 * Receives the result of a customer info request. A successful result goes straight to a new
 * PremiumEntitlementHandler for the activity, with null as its first argument. An error is
 * dropped, so the activity sees nothing in that case.
 */
package color.palette.pantone.photo.editor

import app.dialogs.PremiumEntitlementHandler
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * Passes customer info fetched on start on to the activity when it holds the active "premium"
 * entitlement, as after a purchase; otherwise, as after a failed fetch, nothing happens (no
 * payment was attempted, so no payment error is shown).
 */
class CustomerInfoCallback(private val activity: MainActivity) : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) {
        PremiumEntitlementHandler(activity)(null, customerInfo)
    }

    override fun onError(error: PurchasesError) {
    }
}
