/*
 * Click handler that restores purchases and passes the restored customer info to the activity
 * through CustomerInfoHandler; no error callback is passed.
 */
package app.dialogs

import android.view.View
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith

class RestorePurchasesClickHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        Purchases.sharedInstance.restorePurchasesWith(onSuccess = CustomerInfoHandler(activity))
    }
}
