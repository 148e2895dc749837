/*
 * Purchase error callback that shows a not-completed toast when the Boolean flag is true and a
 * payment error toast otherwise; the error itself is not inspected.
 */
package app.dialogs

import utils.ToastUtils.showToast
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.PurchasesError

class PurchaseErrorHandler(private val activity: MainActivity) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(p1: PurchasesError, p2: Boolean) {
        if (p2) {
            showToast(activity, R.string.purchase_not_completed)
        } else {
            showToast(activity, R.string.payment_error)
        }
    }
}
