/*
 * Implements several callback interfaces around one untyped target and casts it to the type each
 * callback needs, so a target of the wrong type throws ClassCastException. The Purchases callback
 * runs once configuration is reported. It may restore purchases, fetches customer info, wires the
 * restore, promo code and extended info clicks, and requests offerings to fill the purchase
 * buttons.
 */
package app.dialogs

import utils.ClickListenerWrapper
import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.CustomerInfoCallback
import color.palette.pantone.photo.editor.UpdateFlagSetter
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.criteo.publisher.s_2
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.restorePurchasesWith
import com.yandex.mobile.ads.impl.a70
import com.yandex.mobile.ads.impl.hm
import com.yandex.mobile.ads.impl.l8

class PurchaseCallbackAdapter(private val target: Any) :
    Callback<Any?>, DTBMRAIDCloseButtonListener, s_2.a_2, a70.a_2 {

    override fun a_7() = s_2.p1(target as s_2)

    @Suppress("USELESS_CAST")
    override fun invoke(item: Any?) =
        hm.p(target as l8.a_2, item as l8)

    @Suppress("USELESS_CAST")
    override fun useCustomButtonUpdated() =
        ApsInterstitialActivity.a(target as ApsInterstitialActivity)

    @Suppress("USELESS_CAST")
    override fun onReceived(purchasesIsConfigured: Any?) = with(target as MainActivity) {
        // A null or false result skips all setup, so the purchase panel buttons keep whatever
        // listeners they had.
        if (purchasesIsConfigured as Boolean? == true) {
            // Purchases are restored only while the updv16 preference reads true, with
            // UpdateFlagSetter as the success callback.
            if (App.prefs.get(true, "updv16") as Boolean) {
                Purchases.sharedInstance.restorePurchasesWith(onSuccess = UpdateFlagSetter)
            }
            // Uses cached customer info when it is available and fetches it otherwise.
            Purchases.sharedInstance.getCustomerInfo(CacheFetchPolicy.CACHED_OR_FETCHED, CustomerInfoCallback(this))

            //Restore button click
            binding.purchaseParent.cancelButton.setOnClickListener(ClickListenerWrapper(RestorePurchasesClickHandler(this)))

            //Promo code click
            binding.purchaseParent.applyButton.setOnClickListener(ClickListenerWrapper(PromoCodeDialogHandler(this)))

            //Terms and privacy extended info
            binding.purchaseParent.countText.setOnClickListener(ClickListenerWrapper(ExtendedInfoDialogHandler(this)))

            //Purchases on click
            Purchases.sharedInstance.getOfferingsWith(
                BillingErrorHandler(this),
                OfferingsHandler(this)
            )
        }
    }
}
