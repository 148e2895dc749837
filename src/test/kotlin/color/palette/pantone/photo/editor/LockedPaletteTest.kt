/*
 * Opens the palette screen on a red image, taps a preview outside the free set and checks what the
 * locked-preview dialog offers and what each answer does. Entitlements and the privacy flag are
 * global, so each test resets them afterwards. The saved value under "last" shows whether a new
 * preview was loaded: it stays 0 while the dialog blocks the load and moves to the tapped position
 * when premium lets the load through.
 */
package color.palette.pantone.photo.editor

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.listeners.StartPaletteFragmentAction
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LockedPaletteTest {

    private lateinit var activity: MainActivity
    private lateinit var fragment: PaletteFragment

    @After
    fun reset() {
        // Both values are global, so leaving them set would change the outcome of the next test.
        Purchases.activeEntitlementsForTesting.clear()
        App.isPrivacyPolicyAccepted = false
    }

    private fun openPalette() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // A 40 by 30 solid red bitmap saved as PNG gives the palette screen a real image to load.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The file's URI is passed as text, together with an empty int array.
        host.navController.navigate(StartPaletteFragmentAction(Uri.fromFile(file).toString(), intArrayOf()))
        settle()
        // The cast fails if navigation ended on any screen other than the palette.
        fragment = host.childFragmentManager.primaryNavigationFragment as PaletteFragment
    }

    /** Taps the first preview in the strip that is not free. */
    private fun tapLocked() {
        val strip = fragment.binding.previews
        // Only previews laid out in the strip are considered, and first throws if every laid-out
        // preview is free.
        val locked = (0 until strip.childCount).map(strip::getChildAt)
            .first { strip.getChildAdapterPosition(it) !in PaletteUtils.premiumIndices }
        locked.performClick()
        settle()
    }

    private fun lockedDialog(): AlertDialog {
        openPalette()
        tapLocked()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.dialog_watch), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(activity.getString(R.string.or_upgrade), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(activity.getString(R.string.watch), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(activity.getString(R.string.unlock_premium), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        return dialog
    }

    @Test
    fun watchWithoutAnAdShowsNoVideoAndThePaletteStays() {
        val dialog = lockedDialog()
        val shown = fragment.paletteView
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(activity.getString(R.string.no_video), ShadowToast.getTextOfLatestToast())
        // The same palette view instance shows the screen was not rebuilt.
        assertTrue(fragment.paletteView === shown)
        // "last" still at 0 shows that no locked preview was loaded.
        assertEquals(0, fragment.viewModel.savedState.get<Int>("last"))
    }

    @Test
    fun unlockOpensThePurchaseScreen() {
        lockedDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(View.VISIBLE, activity.binding.purchaseParent.contentLayout.visibility)
        assertEquals(0, fragment.viewModel.savedState.get<Int>("last"))
    }

    @Test
    fun withPremiumALockedPreviewLoadsAtOnce() {
        Purchases.activeEntitlementsForTesting.add("premium")
        openPalette()
        tapLocked()
        assertNull(ShadowDialog.getLatestDialog())
        // With premium the tapped locked position becomes the last loaded one, and no dialog
        // appears.
        assertTrue(fragment.viewModel.savedState.get<Int>("last")!! !in PaletteUtils.premiumIndices)
    }
}
