/*
 * Lays out a palette as a grid under an image. setupViews binds three required views, and
 * findFittingSize searches an item size and gap so that the items in a row plus one more gap than
 * items fill the image width. That item size drives both itemSpacing and spanOffset.
 * onSetupComplete rebuilds the row width from those values, resizes the image when the width
 * differs, and adjusts constraints by micro mode and by the room left below the image.
 */
package app.palette.ui

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lookup.ViewLookup as ViewFinder
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import app.databinding.PaletteFooterBinding
import palette.view.PaletteParams
import java.util.AbstractMap.SimpleImmutableEntry as SizePair
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class GridPaletteBase(params: PaletteParams) : PaletteBaseView(params) {

    lateinit var binding: PaletteFooterBinding

    override val orientation: Int
        get() = RecyclerView.VERTICAL

    /**
     * Inflates R.layout.grid and binds image, palette list and white layout in that order; id
     * tracks the current lookup, so the exception names the first missing view.
     */
    final override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.grid, this)
        // id of the view currently looked up, reported when it is missing
        var id = R.id.image
        val image = ViewFinder.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            id = R.id.palette_list
            val paletteListView = ViewFinder.find(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteListView != null) {
                id = R.id.white_layout
                val whiteLayoutView = ViewFinder.find(R.id.white_layout, this)
                if (whiteLayoutView != null) {
                    binding = PaletteFooterBinding(this, whiteLayoutView, paletteListView, image)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both read the item size from a fresh findFittingSize call, so each access repeats the
     * search.
     */
    override val itemSpacing: Int get() = spanOffset
    override val spanOffset: Int get() = findFittingSize().key

    /**
     * Used as a divisor of paletteSize, so overriding it with 0 makes createLayoutManager throw
     * ArithmeticException.
     */
    open fun columnCount(): Int = 3

    /**
     * Span count uses integer division, so 9 and 3 give 3 spans.
     */
    final override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, paletteSize / columnCount())
    }

    /**
     * Starting at the image width and growing it by one until a pair exists, it keeps the pair
     * with the smallest difference between item and gap. With 3 columns and width 300, 3 * 76 + 4
     * * 18 = 300; 72/21 fails the ratio, and 76/18 wins with difference 58 over 80/15 with 65.
     */
    fun findFittingSize(): SizePair<Int, Int> {
        var currentMax = getImageWidth()
        val columns = paletteSize / columnCount()
        val divisor = columns + 1
        var candidateMap = buildSizeCandidates(columns, divisor, currentMax)

        while (candidateMap.isEmpty()) {
            candidateMap = buildSizeCandidates(columns, divisor, ++currentMax)
        }

        val bestEntry = candidateMap.entries.minWithOrNull(
            object : Comparator<Map.Entry<Int, Int>> {
                override fun compare(a: Map.Entry<Int, Int>, b: Map.Entry<Int, Int>): Int {
                    // Both lines give the absolute difference; ties go to the smaller half gap,
                    // integer-divided, then to the earlier entry.
                    val diffA = max(a.key, a.value) - min(a.key, a.value)
                    val diffB= abs(b.key - b.value)
                    return if ( diffA!= diffB) {
                         diffA.compareTo(diffB)
                    } else {
                     (a.value/2).compareTo( b.value / 2)
                    }
                }
            })!!

        return SizePair(bestEntry.key, bestEntry.value)
    }

    /**
     * Returns item size to gap in ascending key order for every exact split of limit into
     * countAxis items and perItemSpace gaps.
     */
    fun buildSizeCandidates(
        countAxis: Int,
        perItemSpace: Int,
        limit: Int
    ): LinkedHashMap<Int, Int> {
        val candidates = LinkedHashMap<Int, Int>()

        var primary = 0
        while (primary * countAxis <= limit) {
            val remaining = limit - primary * countAxis
            if (remaining % perItemSpace == 0) {
                val secondary = remaining / perItemSpace
                // Integer division: 76 / 18 is 4 and passes, while 72 / 21 is 3 and fails; outside
                // micro mode the gap must also exceed 2.
                if (primary > 0 && secondary > 0 && primary/secondary>=4) {
                    if ((!micro && secondary>2)||micro) {
                        candidates[primary] = secondary
                    }
                 }
            }
            primary++
        }
        return candidates
    }

    /**
     * For 9 items over 3 columns with offset 76 and spacing 18, the gaps give 18 * 4 = 72 and the
     * items 9 * 76 / 3 = 228, so the total of 300 matches a 300 image and nothing is resized.
     */
    override fun onSetupComplete() {
        // Compute span offset, row sum, then final image width
        val offset = spanOffset
        val totalSpacing = spacing * (paletteSize / columnCount() + 1)
        val rowSumWidth = paletteSize * offset / columnCount()
        val totalWidth = totalSpacing + rowSumWidth


        // On a mismatch the image is set to the computed width and stretched with FIT_XY, so it
        // lines up with the grid.
        if (totalWidth != getImageWidth()) {
            imageView.apply {
                val lp = layoutParams
                lp.width = totalWidth
                layoutParams = lp
                scaleType = ImageView.ScaleType.FIT_XY
                requestLayout()
            }
        }
        // Outside micro mode the image is released from the parent's bottom edge.
        if (!micro) {
            val lp = binding.image.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            binding.image.layoutParams = lp
        }
        // If the preferred size exceeds the image height by more than one item, the palette list's
        // top margin is cleared through a ConstraintSet copy of this layout; otherwise the list is
        // pinned to the parent's bottom.
        if((preferredSize - getImageHeight())>itemSpacing){
            ConstraintSet().apply {
                clone(this@GridPaletteBase)
                setMargin(R.id.palette_list, ConstraintSet.TOP, 0)
                applyTo(this@GridPaletteBase)
            }
        }else{
            val lp = binding.paletteList.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.paletteList.layoutParams = lp
        }
    }
}
