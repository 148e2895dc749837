/*
 * Fills the purchase panel from the offering named default. It builds a price label for each of
 * the monthly, annual and lifetime packages, then binds one panel button to the purchase handler
 * for each package.
 */
package app.dialogs

import utils.bind
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.revenuecat.purchases.Offerings

class OfferingsHandler(private val activity: MainActivity) : (Offerings) -> Unit {
    override fun invoke(p1: Offerings) {
        // With no default offering nothing changes; if any of the three packages is missing, the
        // !! throws before any view is updated.
        p1["default"]?.let {
            val monthly = it.monthly!!
            val annual = it.annual!!
            val lifetime = it.lifetime!!
            val monthlyText = "${monthly.product.price.formatted} / ${activity.getString(R.string.month)}"
            val annualText = "${activity.getString(R.string.subscribe_for)} ${annual.product.price.formatted} / ${activity.getString(R.string.annual)}"
            val lifetimeText = "${lifetime.product.price.formatted} / ${activity.getString(R.string.lifetime)}"
            // The view names do not match the packages: monthly goes to subtitleText and
            // menuButton, annual to hintText and shareButton, and lifetime to titleText and
            // closeButton.
            activity.binding.purchaseParent.subtitleText.text = monthlyText
            activity.binding.purchaseParent.hintText.text = annualText
            activity.binding.purchaseParent.titleText.text = lifetimeText
            activity.binding.purchaseParent.menuButton.bind(MonthlyPurchaseClickHandler(activity, it))
            activity.binding.purchaseParent.shareButton.bind(AnnualPurchaseClickHandler(activity, it))
            activity.binding.purchaseParent.closeButton.bind(LifetimePurchaseClickHandler(activity, it))
        }
    }
}
