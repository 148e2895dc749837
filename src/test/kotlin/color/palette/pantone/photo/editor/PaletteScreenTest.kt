/*
 * Robolectric tests drive the palette screen end to end. openPalette draws a photo of four
 * vertical colour bands, saves it as a PNG in the app cache, and launches MainActivity. It then
 * navigates to the palette destination with that file's URI and settles the main looper until the
 * screen has loaded. Each test then sets controls on the fragment's binding, or calls its methods,
 * and checks the view model's colour lists and the palette view's state. near absorbs the small
 * shifts that colour extraction introduces, and screenshot writes PNGs for looking at by eye.
 */
package color.palette.pantone.photo.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.listeners.StartPaletteFragmentAction
import app.palette.ui.BottomPaletteView
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import palette.view.PaletteParams
import java.io.File
import java.time.Duration

/**
 * Native graphics lets Canvas put real pixels into bitmaps, which the colour checks and
 * screenshots rely on. The qualifiers fix a 360×640 dp screen at xhdpi (2x density), so layout
 * sizes do not change between runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaletteScreenTest {

    /** A photo of four colour bands, each narrower than the one before: brick, blue, mint, mustard. */
    private val bands = intArrayOf(0xFFB03A2E.toInt(), 0xFF2E86C1.toInt(), 0xFF7DCEA0.toInt(), 0xFFF4D03F.toInt())
    /**
     * The widths add up to 200, the photo's width, so the bands cover it edge to edge: brick 0–80,
     * blue 80–130, mint 130–170, mustard 170–200.
     */
    private val widths = intArrayOf(80, 50, 40, 30)

    /**
     * Returns the palette fragment only after settling, because navigation and loading the image
     * are both posted work that has not run when navigate returns.
     */
    private fun openPalette(): PaletteFragment {
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(photo)
        var left = 0
        // Each band clips the canvas to its own column, so drawColor fills only that strip; save
        // and restore drop the clip before the next band, whose left edge has moved on by the
        // previous width.
        bands.forEachIndexed { i, c ->
            canvas.save(); canvas.clipRect(left, 0, left + widths[i], 150); canvas.drawColor(c); canvas.restore()
            left += widths[i]
        }
        // The PNG goes into the app cache so the palette screen can open it through a plain file
        // URI.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // setup() takes the activity through create, start and resume, so the nav host fragment
        // exists before it is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The photo's location is passed to the action as a URI string.
        host.navController.navigate(StartPaletteFragmentAction(Uri.fromFile(file).toString(), intArrayOf()))
        settle()
        // The cast throws ClassCastException if navigation did not land on the palette screen.
        return host.childFragmentManager.primaryNavigationFragment as PaletteFragment
    }

    /**
     * This member is used inside this class instead of the top-level settle. Each of its 15 rounds
     * runs the main looper forward 100 ms of virtual time, then sleeps 30 ms of real time so
     * background threads can post their results. That gives 1.5 s of looper time in about 450 ms
     * of wall clock.
     */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /**
     * Draws the whole decor view, so the view must already be laid out: a width or height of 0
     * makes createBitmap throw IllegalArgumentException. The file lands in target/ relative to the
     * working directory.
     */
    private fun screenshot(fragment: PaletteFragment, name: String = "palette-screen") {
        val root = fragment.requireActivity().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target", "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Alpha is ignored and each channel must differ by less than 24. For example, brick's red 176
     * against 160 differs by 16 and passes, while against 200 it differs by 24 and fails.
     */
    private fun near(a: Int, b: Int) = Math.abs(Color.red(a) - Color.red(b)) < 24 &&
        Math.abs(Color.green(a) - Color.green(b)) < 24 && Math.abs(Color.blue(a) - Color.blue(b)) < 24

    @Test
    fun showsThePhotoWithItsColours() {
        val fragment = openPalette()
        screenshot(fragment)
        val paletteView = fragment.paletteView!!
        assertEquals(View.VISIBLE, paletteView.visibility)
        assertTrue(paletteView.imageView.drawable != null)
        // The widest band, brick (80 of 200 columns), is expected to come first in sourceColors.
        val colors = fragment.viewModel.sourceColors.value!!
        // Palette quantizes the colours, so each band's colour is found within a few steps.
        assertTrue(near(bands[0], colors.first()))
        // If exactly four colours are found, the expected step-0 palette below is c0, c1, c2, c3,
        // c0, because index 4 wraps to 4 % 4 = 0.
        bands.forEach { band -> assertTrue(colors.any { near(band, it) }) }
        // Morph step 0 keeps the photo's colours, repeated to fill the palette's five places.
        assertEquals(List(5) { colors[it % colors.size] }, fragment.viewModel.palette.value)
        // Another image sets the palette up again with one spacing between its colours, not two.
        paletteView.setBitmap(Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888))
        // Settling lets the new bitmap be processed before its item decorations are counted.
        settle()
        assertEquals(1, paletteView.paletteList.itemDecorationCount)
    }

    @Test
    fun morphStepsGiveDifferentPalettes() {
        val fragment = openPalette()
        // The palette is read right after setting progress, with no settling, so the bar's change
        // handling must update the view model before the setter returns.
        val palettes = (0..11).map { step ->
            fragment.binding.switchBar.progress = step
            fragment.viewModel.palette.value!!
        }
        // Only the last step set, 11, is expected under the "morph" key of the saved state.
        assertEquals(11, fragment.viewModel.savedState.get<Int>("morph"))
        // All twelve steps, 0 to 11, must give distinct five-colour lists.
        assertEquals(12, palettes.toSet().size)
        palettes.forEach { assertEquals(5, it.size) }
    }

    @Test
    fun refreshReordersThePalette() {
        val fragment = openPalette()
        val before = fragment.viewModel.palette.value!!
        var after = before
        // A refresh may return the same order by chance, so the button is clicked up to ten times,
        // stopping once the palette differs.
        repeat(10) {
            if (after == before) {
                fragment.binding.refreshButton.performClick()
                after = fragment.viewModel.palette.value!!
            }
        }
        assertNotEquals(before, after)
        // Comparing sets requires the same colours in a new order; note that a set comparison also
        // ignores how often a colour repeats.
        assertEquals(before.toSet(), after.toSet())
    }

    @Test
    fun transparencyBarSetsThePaletteAlpha() {
        val fragment = openPalette()
        fragment.binding.transButton.performClick()
        assertEquals(View.VISIBLE, fragment.binding.transBar.visibility)
        // Progress 40 is expected to give alpha 0.4, so the bar maps progress to alpha as progress
        // / 100.
        fragment.binding.transBar.progress = 40
        assertEquals(0.4f, fragment.paletteView!!.paletteList.alpha, 0.001f)
        // Closing the toolbar is expected to hide the transparency bar with GONE, not just
        // INVISIBLE.
        fragment.binding.closeToolbar.performClick()
        assertEquals(View.GONE, fragment.binding.transBar.visibility)
    }

    @Test
    fun gridButtonTogglesTheMoveGridAndResetReloads() {
        val fragment = openPalette()
        fragment.binding.gridButton.performClick()
        assertEquals(View.VISIBLE, fragment.binding.moveGrid.visibility)
        fragment.binding.gridButton.performClick()
        assertEquals(View.GONE, fragment.binding.moveGrid.visibility)
        // The morph step is moved away from 0 first, so the check after reset can show that
        // progress returned to 0.
        fragment.binding.switchBar.progress = 4
        // This reference is kept so the check can show that reset replaced the palette view with a
        // new instance rather than reusing it.
        val shown = fragment.paletteView
        fragment.binding.resetButton.performClick()
        settle()
        assertEquals(0, fragment.binding.switchBar.progress)
        assertTrue(fragment.paletteView !== shown && fragment.paletteView!!.redrawn)
    }

    @Test
    fun tabsScrollThePreviewsAndAFreePreviewLoads() {
        val fragment = openPalette()
        // The header row is expected to hold four tabs.
        assertEquals(4, fragment.binding.headers.tabCount)
        fragment.binding.headers.getTabAt(2)!!.select()
        settle()
        val strip = fragment.binding.previews
        val first = strip.getChildAt(0)
        // After selecting tab 2, the strip's first visible child must sit at the adapter position
        // that PaletteUtils.tabPositions gives for that tab.
        assertEquals(PaletteUtils.tabPositions[2], strip.getChildAdapterPosition(first))
        // Clicking that preview loads it as the main palette; it is then expected to be a
        // VerticalPaletteLayout, with 10 stored under "last".
        first.performClick()
        settle()
        assertTrue(fragment.paletteView is palette.layouts.VerticalPaletteLayout)
        assertEquals(10, fragment.viewModel.savedState.get<Int>("last"))
    }

    @Test
    fun buildsEveryPaletteLayout() {
        val fragment = openPalette()
        // The range 0..paletteCount includes paletteCount itself; subtracting excludedPalettes
        // leaves a List<Int> of the indices that are built.
        for (index in (0..PaletteUtils.paletteCount) - PaletteUtils.excludedPalettes) {
            // Each index is first built as a micro preview, which must have at least one colour
            // place.
            val preview = PaletteUtils.paletteFor(fragment, index, true)
            assertTrue("preview $index", preview.micro && preview.paletteSize > 0)
            // The same index is then loaded as the main palette, and settle lets it draw before
            // its adapter and palette sizes are compared.
            fragment.loadPalette(index)
            settle()
            val main = fragment.paletteView!!
            screenshot(fragment, "palette-$index")
            assertTrue("palette $index", main.redrawn && main.visibility == View.VISIBLE)
            assertEquals("palette $index", main.paletteSize, main.adapter!!.itemCount)
            assertEquals(main.paletteSize, fragment.viewModel.palette.value!!.size)
        }
    }

    @Test
    fun bottomRowFillsTheWidthWithTheSmallestGap() {
        // The anonymous subclass fixes paletteSize at 5 and imageWidth at 1000, so the spacing
        // arithmetic does not depend on the real layout.
        val row = object : BottomPaletteView(PaletteParams(openPalette(), true)) {
            override val paletteSize get() = 5
            override val imageWidth get() = 1000
        }
        // 5 items and 4 gaps fill 1000 exactly, items at least three gaps wide: (160, 50) up to
        // (196, 5); the smallest gap is taken.
        assertEquals(196, row.spanOffset)
        // Check: 5 × 196 + 4 × 5 = 980 + 20 = 1000, and 196 is at least 3 × 5 = 15.
        assertEquals(5, row.spacing)
    }
}
