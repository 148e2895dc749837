/*
 * Robolectric tests cover the purchase and rating flows reached from StartFragment in
 * MainActivity. Plan prices come from system properties set before each test. Those properties,
 * the test entitlement set and the privacy flag are all global, so they are cleared after every
 * test. launch builds the activity and finds the start fragment, and click runs the main looper
 * after a tap so posted work finishes before the assertions. Results are read through shadows: the
 * latest toast's text, the next started activity's intent, and the latest dialog. One test swaps
 * in a shadow that makes the billing capability check throw.
 */
package color.palette.pantone.photo.editor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.navigation.fragment.NavHostFragment
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.StartFragment
import com.appodeal.ads.Appodeal
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.Callback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * Set only by launch; touching it before launch throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var start: StartFragment
    /**
     * A getter, so it always reads from the current activity rather than one captured earlier.
     */
    private val purchase get() = activity.binding.purchaseParent

    /**
     * Every test starts with all three plan prices present; startWithoutPricesShowsBillingError
     * removes one before launching.
     */
    @Before
    fun prices() {
        System.setProperty("billing.price.monthly", "$1.99")
        System.setProperty("billing.price.annual", "$9.99")
        System.setProperty("billing.price.lifetime", "$19.99")
    }

    /**
     * System properties are JVM-wide and would leak into later tests. The entitlement set and
     * privacy flag are reset so each test starts without premium.
     */
    @After
    fun reset() {
        listOf("monthly", "annual", "lifetime").forEach { System.clearProperty("billing.price.$it") }
        Purchases.activeEntitlementsForTesting.clear()
        App.isPrivacyPolicyAccepted = false
    }

    /**
     * Idling after setup lets start-up work queued on the main looper run before the start
     * fragment is looked up and checked.
     */
    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        start = host.childFragmentManager.primaryNavigationFragment as StartFragment
    }

    /**
     * Runs every task queued on the paused main looper that is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Gives null when no toast has been shown, which startRestoresOnceAndStaysQuietWithoutPurchase
     * relies on.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun string(id: Int) = activity.getString(id)

    /**
     * Pops the next started activity and requires a VIEW action. If nothing was started, the
     * it.action access throws NullPointerException, so callers that expect no activity check
     * nextStartedActivity directly instead.
     */
    private fun viewed() = shadowOf(activity).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString

    @Test
    fun startRestoresOnceAndStaysQuietWithoutPurchase() {
        launch()
        // The "updv16" preference is expected to read false after a plain launch, but true when
        // the payments check throws in failingPaymentsCheckStartsTheAdSdk.
        assertFalse(App.prefs.get(true, "updv16"))
        assertNull(toast())
    }

    @Test
    fun startWithoutPricesShowsBillingError() {
        // Removing only the monthly price is enough to bring up the billing_error toast at launch.
        System.clearProperty("billing.price.monthly")
        launch()
        assertEquals(string(R.string.billing_error), toast())
    }

    @Test
    fun premiumButtonOpensPurchaseScreenWithPrices() {
        launch()
        click(start.binding.helpButton)
        assertEquals(View.VISIBLE, purchase.contentLayout.visibility)
        // Each plan's price shows in a different view: monthly in subtitleText, annual in hintText
        // and lifetime in titleText.
        assertEquals("$1.99 / month", purchase.subtitleText.text.toString())
        assertEquals("Subscribe for $9.99 / year", purchase.hintText.text.toString())
        assertEquals("$19.99 / forever", purchase.titleText.text.toString())
    }

    @Test
    fun closeAndBackHideThePurchaseScreen() {
        launch()
        activity.showPurchaseScreen()
        click(purchase.backButton)
        assertEquals(View.GONE, purchase.contentLayout.visibility)
        activity.showPurchaseScreen()
        // With the purchase screen open, back closes that screen and leaves the activity running.
        activity.onBackPressed()
        assertEquals(View.GONE, purchase.contentLayout.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun everyBuyButtonEndsInPaymentError() {
        launch()
        // menuButton, shareButton and closeButton are the three buy buttons here; each tap ends in
        // payment_error.
        for (buy in listOf(purchase.menuButton, purchase.shareButton, purchase.closeButton)) {
            // The toast record is reset before each tap, so every check sees the toast from that
            // tap and not an earlier one.
            ShadowToast.reset()
            click(buy)
            assertEquals(string(R.string.payment_error), toast())
        }
        // A failed purchase must leave the privacy flag unset; only a premium start is expected to
        // set it.
        assertFalse(App.isPrivacyPolicyAccepted)
    }

    @Test
    fun restoreWithoutPurchaseShowsPaymentError() {
        launch()
        // cancelButton starts the restore, which also ends in payment_error when nothing was
        // bought.
        click(purchase.cancelButton)
        assertEquals(string(R.string.payment_error), toast())
    }

    @Test
    fun promoDialogIsPrefilledFromClipboardAndOpensThePromoLink() {
        launch()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's plain text "CODE42" is expected to appear in the promo dialog's input
        // field.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "CODE42"))
        click(purchase.applyButton)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("CODE42", dialog.findViewById<TextView>(R.id.input)!!.text.toString())
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming opens a VIEW intent whose data is promo_link with the code appended directly,
        // with no separator.
        assertEquals(string(R.string.promo_link) + "CODE42", viewed())
    }

    @Test
    fun termsShowExtendedInfoWithCancel() {
        launch()
        click(purchase.countText)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(string(R.string.extended_info), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button is labelled with the cancel string and only closes the dialog.
        val cancel = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(string(R.string.cancel), cancel.text.toString())
        click(cancel)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun hdSwitchWithoutPremiumTurnsBackOffAndOpensPurchaseScreen() {
        launch()
        // Checking the switch without premium must undo itself: it reverts to unchecked, highRes
        // stays false, and the purchase screen opens.
        start.binding.enableSwitch.isChecked = true
        idle()
        assertFalse(start.binding.enableSwitch.isChecked)
        assertFalse(activity.highRes)
        assertEquals(View.VISIBLE, purchase.contentLayout.visibility)
    }

    @Test
    fun premiumShowsLabelHidesButtonAndLetsHdSwitchSetHighRes() {
        // The entitlement is added before launch so the start-up check already sees premium.
        Purchases.activeEntitlementsForTesting.add("premium")
        launch()
        assertTrue(App.isPrivacyPolicyAccepted)
        assertEquals(string(R.string.thanks), toast())
        assertEquals(View.VISIBLE, start.binding.titleText.visibility)
        // INVISIBLE, not GONE, so the help button still takes up its place in the layout.
        assertEquals(View.INVISIBLE, start.binding.helpButton.visibility)
        assertTrue(start.binding.enableSwitch.isChecked)
        // No idle is needed after toggling, so highRes is set from the switch's listener before
        // the setter returns.
        start.binding.enableSwitch.isChecked = false
        assertFalse(activity.highRes)
        start.binding.enableSwitch.isChecked = true
        assertTrue(activity.highRes)
        assertTrue(purchase.contentLayout.visibility != View.VISIBLE)
    }

    /**
     * Opens the rating dialog from fabFourth, finds its views by tag, and reports the chosen
     * stars.
     */
    private fun openRateDialog(stars: Float): AppCompatDialog {
        launch()
        click(start.binding.fabFourth)
        val dialog = ShadowDialog.getLatestDialog() as AppCompatDialog
        val title = dialog.window!!.decorView.findViewWithTag<TextView>("title")
        assertEquals(string(R.string.ask_rate), title.text.toString())
        val bar = dialog.window!!.decorView.findViewWithTag<RatingBar>("rating_bar")
        bar.rating = stars
        // The listener is called directly with fromUser set to true, the way a touch would report
        // it.
        bar.onRatingBarChangeListener.onRatingChanged(bar, stars, true)
        idle()
        return dialog
    }

    @Test
    fun highRatingOpensTheStoreLink() {
        val dialog = openRateDialog(5f)
        // Five stars must open the store link and close the dialog.
        assertEquals(string(R.string.store_link), viewed())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun lowRatingAsksForFeedback() {
        val dialog = openRateDialog(2f)
        val question = dialog.window!!.decorView.findViewWithTag<TextView>("question")
        assertEquals(string(R.string.feed_ask), question.text.toString())
        // Two stars must ask the feedback question and start no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    @Config(shadows = [ThrowingPaymentsCheck::class])
    fun failingPaymentsCheckStartsTheAdSdk() {
        launch()
        // Only interstitial and rewarded video are expected, combined as one bitwise OR of the two
        // flags.
        assertEquals(Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO, Appodeal.initializedTypes)
        assertTrue(App.prefs.get(true, "updv16"))
    }
}

/** Makes the billing check throw, as it may on a device without the store. */
@Implements(className = "com.revenuecat.purchases.Purchases\$Companion")
class ThrowingPaymentsCheck {
    /**
     * The parameters must match the companion's canMakePayments for Robolectric to use this in its
     * place. Because it throws, the callback is never called.
     */
    @Implementation
    fun canMakePayments(context: Context, features: List<*>, callback: Callback<*>) {
        throw IllegalStateException("billing unavailable")
    }
}
