/*
 * Exercises the palette screen's export sheet and the colours screen it leads to, under
 * Robolectric with native graphics. openPalette draws a 240 by 120 photo of vertical colour bands,
 * clears shared storage, starts MainActivity and navigates to the palette screen. openExport taps
 * export and returns the sheet, which must be the only child fragment. On the sheet, the left
 * panel saves a PNG into the first external media directory, the right panel shares that file
 * through a chooser, the action button copies hashtags and the header opens the colours screen.
 * The colours screen is also reached directly through ToColorsFragmentAction, to check its format
 * buttons, row copying and its return when given too few colours.
 */
package color.palette.pantone.photo.editor

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.listeners.StartPaletteFragmentAction
import app.listeners.ToColorsFragmentAction
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.ColorsFragment
import color.palette.pantone.photo.editor.ui.views.ExportDialog
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExportTest {

    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /**
     * Starts the app and opens the palette screen on a photo of the first [count] of twelve colour
     * bands, each narrower than the one before and the last filling the rest.
     */
    private fun openPalette(count: Int = 12): PaletteFragment {
        // These are twelve fixed ARGB colours, and count takes that many from the front.
        val bands = intArrayOf(0xFFFF8040.toInt(), 0xFF2E86C1.toInt(), 0xFF7DCEA0.toInt(), 0xFFF4D03F.toInt(),
            0xFF8E44AD.toInt(), 0xFF27AE60.toInt(), 0xFFE74C3C.toInt(), 0xFF1ABC9C.toInt(), 0xFF34495E.toInt(),
            0xFFD35400.toInt(), 0xFF5DADE2.toInt(), 0xFFC0392B.toInt())
        val photo = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(photo)
        var left = 0
        bands.take(count).forEachIndexed { i, c ->
            val width = if (i == count - 1) 240 - left else 31 - 2 * i
            // save and restore undo each clip, so the next band's clip is not intersected with
            // this one.
            canvas.save(); canvas.clipRect(left, 0, left + width, 120); canvas.drawColor(c); canvas.restore()
            left += width
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "bands.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The device's shared storage, whose app media directory the palette image is saved to;
        // the directory is shared by the tests, so what an earlier one left there goes first.
        ShadowEnvironment.addExternalDir("storage").resolve("Android").deleteRecursively()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(StartPaletteFragmentAction(Uri.fromFile(file).toString(), intArrayOf()))
        settle()
        return host.childFragmentManager.primaryNavigationFragment as PaletteFragment
    }

    /** Taps the palette screen's export button; returns the export sheet it opens. */
    private fun openExport(fragment: PaletteFragment): ExportDialog {
        fragment.binding.exportButton.performClick()
        settle()
        // single() fails the test unless the export sheet is the only child fragment of the
        // palette screen.
        return fragment.childFragmentManager.fragments.single() as ExportDialog
    }

    private fun clipboardText() =
        (activity.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()

    /**
     * Only PNG files in the first media directory are listed; the save and share tests expect
     * exactly one.
     */
    private fun savedPngs() = activity.externalMediaDirs.first().listFiles { f -> f.name.endsWith(".png") }!!

    @Test
    fun saveWritesThePaletteImageIntoTheMediaDirectory() {
        val fragment = openPalette()
        // The left panel saves the palette image.
        openExport(fragment).binding.leftPanel.performClick()
        settle()
        val image = BitmapFactory.decodeFile(savedPngs().single().path)
        assertTrue(image.width > 0 && image.height > 0)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // After a save, the export button and touch on the palette view work again.
        assertTrue(fragment.binding.exportButton.isEnabled && fragment.paletteView!!.touchable)
    }

    @Test
    fun aPaletteWithNoRoomToSaveGivesItsControlsBack() {
        val fragment = openPalette()
        // Padding that leaves the palette no room: it is laid out at zero size.
        fragment.binding.paletteView.setPadding(0, 0, 5000, 5000)
        settle()
        openExport(fragment).binding.leftPanel.performClick()
        settle()
        assertEquals(activity.getString(R.string.image_load_error), ShadowToast.getTextOfLatestToast())
        // Even after the failed save, the pick button and palette touch are given back.
        assertTrue(fragment.binding.pickButton.isEnabled && fragment.paletteView!!.touchable)
    }

    @Test
    fun aSaveThatCannotWriteSaysNotSaved() {
        val fragment = openPalette()
        // A file where the media directory should be: the image cannot be written under it.
        val media = activity.externalMediaDirs.first()
        media.deleteRecursively()
        media.writeText("")
        openExport(fragment).binding.leftPanel.performClick()
        settle()
        assertEquals("The image was not saved", ShadowToast.getTextOfLatestToast())
        // A failed save must not go on to start any activity, such as a share chooser.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun shareOffersTheSavedImageToOtherApps() {
        val fragment = openPalette()
        openExport(fragment).binding.rightPanel.performClick()
        settle()
        // The share is wrapped in a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is offered as a content URI rather than a file path, and its path ends with
        // the saved PNG's name.
        assertEquals("content", shared.scheme)
        assertTrue(shared.path!!.endsWith(savedPngs().single().name))
        // Reading through the content resolver shows that the URI resolves to a decodable image.
        val image = activity.contentResolver.openInputStream(shared)!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(image.width > 0)
        // exportPending must be clear once the share has started.
        assertTrue(!fragment.exportPending)
    }

    @Test
    fun hashtagsGoToTheClipboard() {
        val fragment = openPalette()
        openExport(fragment).binding.actionButton.performClick()
        // The copied text is exactly the hashtags string resource.
        assertEquals(activity.getString(R.string.hashtags), clipboardText())
        assertEquals("Hashtags copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun extractOpensTheColoursScreenWithPaletteThenPhotoColours() {
        // Five photo colours, repeated in order to fill the ten places after the palette.
        val fragment = openPalette(5)
        val palette = fragment.viewModel.palette.value!!
        // Doubling the five photo colours gives the ten values expected after the palette, as the
        // comment above describes.
        val source = fragment.viewModel.sourceColors.value!!.let { it + it }
        openExport(fragment).binding.header.performClick()
        settle()
        assertEquals(R.id.colorsFragment, host.navController.currentDestination!!.id)
        val colors = host.childFragmentManager.primaryNavigationFragment as ColorsFragment
        // The screen's arguments hold the palette first, then the photo colours, as one IntArray
        // under the colors key.
        assertEquals(palette + source, colors.requireArguments().getIntArray("colors")!!.toList())
        val list = colors.requireView().findViewById<RecyclerView>(R.id.color_list)
        // One header row before each of the four groups: selected, dominant, primary, other.
        assertEquals(palette.size + source.size + 4, list.adapter!!.itemCount)
        assertEquals("Selected", rowText(list, 0))
        // Row 1 shows the first palette colour as hex without alpha by default; 0xFFFF8040, for
        // instance, would read #FF8040.
        assertEquals(String.format("#%06X", 0xFFFFFF and palette[0]), rowText(list, 1))
        // This screenshot is written for viewing only; nothing asserts on it.
        screenshot("colours-screen")
    }

    @Test
    fun formatButtonsShowEachColourInTheirFormat() {
        openPalette()
        // Thirteen colours stepping by 0x080808: index 0 is 0xFF102030, index 1 is 0xFF182838 and
        // index 12 is 0xFF708090. With the two leading colours that makes fifteen.
        val others = List(13) { 0xFF102030.toInt() + it * 0x080808 }
        host.navController.navigate(ToColorsFragmentAction((listOf(0xFFFF8040.toInt(), 0xFF000000.toInt()) + others).toIntArray(), 5))
        settle()
        val colors = host.childFragmentManager.primaryNavigationFragment as ColorsFragment
        val list = colors.requireView().findViewById<RecyclerView>(R.id.color_list)
        // Worked for 0xFFFF8040. CMYK gives K = 1 - 255/255 = 0, M = 1 - 128/255 ≈ 0.50 and Y = 1
        // - 64/255 ≈ 0.75. HSL gives lightness (1 + 0.25)/2 ≈ 63% and hue 60 × (0.50 - 0.25)/0.75
        // ≈ 20. HSV gives value 100% and saturation 0.75, shown as 75%.
        val expected = mapOf(
            R.id.rgb to listOf("rgb(255, 128, 64)", "rgb(0, 0, 0)"),
            R.id.argb to listOf("rgba(255, 128, 64, 255)", "rgba(0, 0, 0, 255)"),
            R.id.hex to listOf("#FF8040", "#000000"),
            // Components in percent without the sign; pure black gives 100 in every place.
            R.id.cmyk to listOf("cmyk(0, 50, 75, 0)", "cmyk(100, 100, 100, 100)"),
            R.id.hsl to listOf("hsl(20, 100%, 63%)", "hsl(0, 0%, 0%)"),
            R.id.hsv to listOf("hsv(20, 75%, 100%)", "hsv(0, 0%, 0%)"),
        )
        // Each button reformats the visible rows; rows 1 and 2 are the two leading colours after
        // the header at row 0.
        expected.forEach { (button, texts) ->
            colors.requireView().findViewById<TextView>(button).performClick()
            settle()
            assertEquals(texts, listOf(rowText(list, 1), rowText(list, 2)))
        }
    }

    @Test
    fun coloursScreenWithoutEnoughColoursGoesBack() {
        openPalette()
        // With only two colours the screen does not stay, and navigation ends back on the palette
        // screen.
        host.navController.navigate(ToColorsFragmentAction(intArrayOf(0xFFFF8040.toInt(), 0xFF000000.toInt()), 5))
        settle()
        assertEquals(R.id.paletteFragment, host.navController.currentDestination!!.id)
        // An empty Bundle, with no colors argument at all, must also send it back.
        host.navController.navigate(R.id.colorsFragment, android.os.Bundle())
        settle()
        assertEquals(R.id.paletteFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun tappingARowCopiesItsTextAndCloseGoesBack() {
        val fragment = openPalette()
        openExport(fragment).binding.header.performClick()
        settle()
        val colors = host.childFragmentManager.primaryNavigationFragment as ColorsFragment
        // RGB is chosen first, so the copied row must start with rgb(.
        colors.requireView().findViewById<TextView>(R.id.rgb).performClick()
        settle()
        val list = colors.requireView().findViewById<RecyclerView>(R.id.color_list)
        // Row 2 is the second colour; tapping it copies exactly the text it shows.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(rowText(list, 2), clipboardText())
        assertTrue(clipboardText().startsWith("rgb("))
        assertEquals("Colour copied", ShadowToast.getTextOfLatestToast())
        colors.requireView().findViewById<android.view.View>(R.id.close).performClick()
        settle()
        assertEquals(R.id.paletteFragment, host.navController.currentDestination!!.id)
    }

    /**
     * Position 0 is read as the header, from its title view; every other position is read from
     * color_code. findViewHolderForAdapterPosition returns null for rows not laid out, so only
     * visible rows can be read.
     */
    private fun rowText(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(
            if (position == 0) R.id.title else R.id.color_code)).text.toString()

    /**
     * Renders the whole window into a bitmap the size of the decor view and writes it to
     * target/<name>.png.
     */
    private fun screenshot(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target", "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
