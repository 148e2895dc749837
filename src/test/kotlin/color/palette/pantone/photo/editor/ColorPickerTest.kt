/*
 * Drives the colour picker screen end to end under Robolectric with native graphics. Each test
 * writes a 200 by 150 PNG, red on the left and blue on the right, into the app cache. It then
 * starts MainActivity, opens the palette screen on that file and taps pick to reach the picker.
 * pickBlue then selects the second palette slot, arms picking and sends one touch into the blue
 * half, so the later checks read slot 1. The tests check what the picker shows, the hex title,
 * copying it, and that confirm carries the picked colours back to the palette while close drops
 * them.
 */
package color.palette.pantone.photo.editor

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import app.listeners.StartPaletteFragmentAction
import app.palette.ColorPaletteAdapter
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.ColorPickerFragment
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The fixed 360 by 640 dp screen at xhdpi (720 by 1280 pixels) gives every run the same layout, so
 * the touch position and screenshot size do not depend on the host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ColorPickerTest {

    /** The photo: a red left half and a blue right half. */
    private val blue = 0xFF2E86C1.toInt()
    /**
     * These are set by openPicker, which every test calls first; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment
    private lateinit var palette: PaletteFragment

    /** Opens the photo on the palette screen and taps its pick button. */
    private fun openPicker(): ColorPickerFragment {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        // The clip limits the second drawColor to x 100 to 200, so columns 0 to 99 stay red and
        // 100 to 199 become blue.
        Canvas(photo).apply { drawColor(Color.RED); clipRect(100, 0, 200, 150); drawColor(blue) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // PNG is lossless and ignores the quality argument, so the decoded photo keeps these exact
        // pixel values.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(StartPaletteFragmentAction(Uri.fromFile(file).toString(), intArrayOf()))
        settle()
        // The palette fragment is kept because the confirm and close tests read its view model
        // after the picker has gone.
        palette = host.childFragmentManager.primaryNavigationFragment as PaletteFragment
        palette.binding.pickButton.performClick()
        settle()
        // Tapping pick makes the picker the primary navigation fragment, so it is read only after
        // the second settle().
        return host.childFragmentManager.primaryNavigationFragment as ColorPickerFragment
    }

    /** Selects the second slot, taps pick and touches the photo three quarters across (blue). */
    private fun pickBlue(picker: ColorPickerFragment) {
        // Child 1 is the second slot, which is why callers read colors[1] and expect
        // selectedPosition 1.
        picker.binding.colorList.getChildAt(1).performClick()
        picker.binding.pick.performClick()
        val view = picker.binding.picker
        val time = SystemClock.uptimeMillis()
        // Only a down event is sent, with no up. At 0.75 of the view's width it falls at x 150 of
        // the 200-pixel photo when the photo spans the view, inside the blue half.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width * 0.75f, view.height / 2f, 0))
    }

    /**
     * Each RGB channel may differ by at most 7, so a sample of 0xFF2E86C4 still matches blue;
     * alpha is not compared.
     */
    private fun near(a: Int, b: Int) = Math.abs(Color.red(a) - Color.red(b)) < 8 &&
        Math.abs(Color.green(a) - Color.green(b)) < 8 && Math.abs(Color.blue(a) - Color.blue(b)) < 8

    @Test
    fun showsThePhotoAndThePaletteColours() {
        val picker = openPicker()
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // Nothing asserts on this screenshot, and the write fails if no target directory exists
        // under the working directory.
        File("target", "color-picker.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(picker.binding.image.drawable != null && picker.binding.picker.bitmap != null)
        // The picker opens with the palette's own colours, in the same order.
        assertEquals(palette.viewModel.palette.value, picker.colors.toList())
        assertEquals(5, picker.binding.colorList.childCount)
    }

    @Test
    fun pickingAPointPutsItsColourInTheSelectedSlotAndTitle() {
        val picker = openPicker()
        pickBlue(picker)
        assertTrue(near(blue, picker.colors[1]))
        assertEquals(1, (picker.binding.colorList.adapter as ColorPaletteAdapter).selectedPosition)
        // The title is the colour without alpha as six uppercase hex digits: 0xFF2E86C1 masks to
        // 0x2E86C1 and formats as #2E86C1.
        assertEquals(String.format("#%06X", picker.colors[1] and 0xFFFFFF), picker.binding.titleText.text.toString())
    }

    @Test
    fun copyPutsTheShownHexOnTheClipboard() {
        val picker = openPicker()
        pickBlue(picker)
        picker.binding.copy.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The clipboard must hold exactly the text the title shows.
        assertEquals(picker.binding.titleText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.color_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmBringsThePickedColoursToThePaletteUntilRefresh() {
        val picker = openPicker()
        pickBlue(picker)
        // This snapshot is taken before confirm and compared once the palette screen is current
        // again.
        val picked = picker.colors.toList()
        picker.binding.check.performClick()
        settle()
        assertEquals(R.id.paletteFragment, host.navController.currentDestination!!.id)
        assertEquals(picked, palette.viewModel.palette.value)
        palette.binding.refreshButton.performClick()
        // Refresh must also empty the colours the activity holds from the picker.
        assertTrue(activity.pickedColors.isEmpty())
    }

    @Test
    fun closeGoesBackWithoutThePickedColours() {
        val picker = openPicker()
        val before = picker.colors.toList()
        pickBlue(picker)
        picker.binding.close.performClick()
        settle()
        assertEquals(R.id.paletteFragment, host.navController.currentDestination!!.id)
        // before was taken prior to picking, so the palette must still match what the picker
        // opened with.
        assertEquals(before, palette.viewModel.palette.value)
        assertTrue(activity.pickedColors.isEmpty())
    }
}
