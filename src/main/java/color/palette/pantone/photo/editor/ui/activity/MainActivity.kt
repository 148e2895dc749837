/*
 * Hosts the main layout together with a purchase overlay. onCreate inflates the binding, wires the
 * overlay's back button, runs the payments check and sometimes offers the rate dialog.
 * showPurchaseScreen opens the overlay, and back presses close it before leaving.
 * handlePurchaseInfo reads the premium entitlement to decide whether to hide the overlay.
 */
package color.palette.pantone.photo.editor.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import color.palette.pantone.photo.editor.App
import color.palette.pantone.photo.editor.AppodealInitializer
import color.palette.pantone.photo.editor.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import app.databinding.FragmentHostBinding as ActivityBinding
import app.dialogs.PurchaseCallbackAdapter
import app.dialogs.buildRateDialog
import kotlin.random.Random
import app.pickimage.BaseImageActivity
import app.pickimage.PurchaseClickListener
import app.dialogs.RateDialog
import utils.ToastUtils
import utils.ViewUtils

class MainActivity : BaseImageActivity() {

    override lateinit var binding: ActivityBinding
    var pickedColors: IntArray = intArrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.purchaseParent.backButton.setOnClickListener(PurchaseClickListener(this))
        try {
            // If this call throws, the exception leads to AppodealInitializer instead; otherwise
            // the outcome goes to PurchaseCallbackAdapter.
            Purchases.canMakePayments(App.AppHelper.appContext, emptyList(), PurchaseCallbackAdapter(this))
        } catch (e: Exception) {
            AppodealInitializer.initAppodeal(this)
        }
        // Now and then offer the rate dialog once first_launch_v4 has reached 2
        if (Random.nextDouble() > 0.9 && App.AppHelper.prefs.get(0, "first_launch_v4") >= 2) {
            // nextDouble() lies in [0, 1), so this runs on about one launch in ten, and the dialog
            // opens with a rating of 4.
            val builder = buildRateDialog().apply {
                rating = 4
            }
            RateDialog(builder.context, builder).show()
        }

    }

    override fun onBackPressed() {
        // An open overlay is closed first, so back only leaves the activity once the overlay is
        // hidden.
        if (binding.purchaseParent.contentLayout.visibility == View.VISIBLE) {
            ViewUtils.hide(binding.purchaseParent.contentLayout, true)
        } else {
            super.onBackPressed()
        }
    }

    fun copyToClipboard(@StringRes message: Int, text: String) {
        ClipData.newPlainText("", text).let { clipdata ->
            val cmb = App.clipboard as ClipboardManager
            cmb.setPrimaryClip(clipdata)
        }
        Toast.makeText(App.AppHelper.appContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showPurchaseScreen() {
        ViewUtils.show(binding.purchaseParent.contentLayout, true)
    }

    fun handlePurchaseInfo(purchaserInfo: CustomerInfo) {
        val entitlement = purchaserInfo.entitlements["premium"]

        // A missing or inactive premium entitlement shows the payment error and leaves the overlay
        // as it is.
        if (entitlement != null && entitlement.isActive) {
            App.AppHelper.isPrivacyPolicyAccepted = true
            ToastUtils.showToast(this, R.string.thanks)
            // INVISIBLE is not VISIBLE, so a later back press goes straight to the default
            // behaviour.
            binding.purchaseParent.contentLayout.visibility = View.INVISIBLE
        } else {
            ToastUtils.showToast(this, R.string.payment_error)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
