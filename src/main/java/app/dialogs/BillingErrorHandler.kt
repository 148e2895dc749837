/*
 * Error callback for billing requests that ignores the error's details and always shows the same
 * billing error toast.
 */
package app.dialogs

import utils.ToastUtils.showToast
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.PurchasesError

class BillingErrorHandler(private val activity: MainActivity) : (PurchasesError) -> Unit {
    override fun invoke(p: PurchasesError) {
        showToast(activity, R.string.billing_error)
    }
}
