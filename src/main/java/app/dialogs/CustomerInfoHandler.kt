/*
 * Passes the customer info it receives straight to the activity's purchase handling.
 */
package app.dialogs

import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.CustomerInfo

class CustomerInfoHandler(private val activity: MainActivity) : (CustomerInfo) -> Unit {
    override fun invoke(p: CustomerInfo) {
        activity.handlePurchaseInfo(p)
    }
}
