/*
 * Click handler that starts a purchase of the offering's monthly package; the !! throws if the
 * offering has no monthly package.
 */
package app.dialogs

import android.view.View
import color.palette.pantone.photo.editor.purchasePackage
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.Offering

class MonthlyPurchaseClickHandler(private val activity: MainActivity, private val offering: Offering) : (View) -> Unit {
    override fun invoke(p1: View) {
        purchasePackage(activity, offering.monthly!!)
    }
}
