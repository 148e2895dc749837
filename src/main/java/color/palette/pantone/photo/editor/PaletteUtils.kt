/*
 * Maps palette indices to the view classes that draw them, and holds the tables the previews strip
 * is built from. These are the highest index, the excluded indices, a set of indices with their
 * own access rule, the tab titles, and the strip positions where each tab starts. Every palette
 * view receives the same kind of PaletteParams, which carries the fragment and whether a preview
 * is wanted.
 */
package color.palette.pantone.photo.editor

import androidx.annotation.StringRes
import app.palette.layouts.HorizontalTenPaletteView
import app.palette.layouts.HorizontalWidePaletteView
import app.palette.layouts.RectBottomPaletteView
import app.palette.layouts.VerticalEightPaletteView
import app.palette.layouts.VerticalFivePaletteView
import app.palette.layouts.VerticalWidePaletteView
import app.palette.ui2.PaletteHorizontalView
import app.palette.ui2.PaletteVerticalView
import app.palette.ui2.ShotPaletteCircleView
import app.palette.ui2.ShotPaletteView
import color.palette.pantone.photo.editor.ui.views.PaletteFragment
import palette.layouts.DenseRightLeftLayout
import palette.layouts.GradientLayout
import palette.layouts.HorizontalPaletteLayout
import palette.layouts.RightLeftGradientLayout
import palette.layouts.SimpleRightLeftLayout
import palette.layouts.SparseRightLeftLayout
import palette.layouts.VerticalPaletteLayout
import palette.view.AbstractPaletteView
import palette.view.PaletteParams
import ui.palette.GradientPaletteView
import ui.palette.GridPaletteView
import ui.palette.PaletteLayout
import ui.palette.ScaledPaletteView

object PaletteUtils {
    /** The string in the app's current locale. */
    fun getLocalizedString(@StringRes id: Int): String = App.context().getString(id)

    /** The palette layout of this index, as a preview (micro) or as the main palette. */
    fun paletteFor(fragment: PaletteFragment, index: Int, micro: Boolean): AbstractPaletteView {
        // One params object is built per call and handed to whichever view is chosen.
        val params = PaletteParams(fragment, micro)
        // Index 0 and any value outside 1 to 20, negatives included, fall through to the
        // five-colour vertical view, so a bad index still yields a palette.
        return when (index) {
            1 -> VerticalEightPaletteView(params)
            2 -> VerticalWidePaletteView(params)
            3 -> HorizontalWidePaletteView(params)
            4 -> HorizontalTenPaletteView(params)
            5 -> RectBottomPaletteView(params)
            6 -> SimpleRightLeftLayout(params)
            7 -> DenseRightLeftLayout(params)
            8 -> SparseRightLeftLayout(params)
            9 -> RightLeftGradientLayout(params)
            10 -> VerticalPaletteLayout(params)
            11 -> HorizontalPaletteLayout(params)
            12 -> GradientLayout(params)
            13 -> PaletteLayout(params)
            14 -> PaletteHorizontalView(params)
            15 -> PaletteVerticalView(params)
            16 -> GradientPaletteView(params)
            17 -> ScaledPaletteView(params)
            18 -> GridPaletteView(params)
            19 -> ShotPaletteView(params)
            20 -> ShotPaletteCircleView(params)
            else -> VerticalFivePaletteView(params)
        }
    }

    /**
     * Gives the same result as paletteFor, under another name.
     */
    fun createPaletteHandler(fragment: PaletteFragment, index: Int, micro: Boolean) =
        paletteFor(fragment, index, micro)

    /** The highest palette index. */
    const val paletteCount = 20

    /** Indices left out of the previews strip. */
    val excludedPalettes: Set<Int> = emptySet()

    /** Indices that open without premium. */
    val premiumIndices: Set<Int> = setOf(0, 1, 2, 3, 6, 10, 16)

    /** The headers over the previews strip, and the position in the strip where each starts. */
    val tabTitles: List<String>
        get() = listOf(R.string.tab_classic, R.string.tab_canvas, R.string.tab_shadow, R.string.tab_circle)
            .map(::getLocalizedString)
    /**
     * Paired by position with tabTitles: the second title starts at strip position 6 and the
     * fourth at 16, so both lists must keep the same length. tabTitles is rebuilt on every read,
     * so it follows the current locale.
     */
    val tabPositions: List<Int> = listOf(0, 6, 10, 16)
}
