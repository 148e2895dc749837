package color.palette.pantone.photo.editor

import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * Passes customer info fetched on start on to the activity; a failed fetch is ignored.
 */
class CustomerInfoCallback(private val activity: MainActivity) : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) {
        activity.handlePurchaseInfo(customerInfo)
    }

    override fun onError(error: PurchasesError) {
    }
}
