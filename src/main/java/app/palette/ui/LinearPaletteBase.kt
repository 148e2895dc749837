/*
 * Sizes a vertical palette strip so its items and gaps fill the image height exactly.
 * computeLayoutPair searches an item size and gap, itemSpacing and spacing read its two halves,
 * and the same gap feeds the item decoration. onSetupComplete resizes the image when the sum
 * differs. Each read of spacing or itemSpacing repeats the search from the current image height.
 */
package app.palette.ui

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.R
import utils.SpacingItemDecoration as PaletteItemDecoration
import palette.view.PaletteParams
import java.util.AbstractMap.SimpleImmutableEntry as SizePair
import java.util.LinkedHashMap
import kotlin.math.abs

abstract class LinearPaletteBase(params: PaletteParams) : PaletteBaseView(params) {
    override val orientation: Int
        get() = RecyclerView.VERTICAL

    override fun getDecoration(): PaletteItemDecoration = PaletteItemDecoration(
            spacing, paletteSize, orientation, false, true)
    override val paletteItemLayout: Int
        get() = R.layout.palette_item
    override val spacing: Int get() = computeLayoutPair().value

    override val itemSpacing: Int get() = computeLayoutPair().key
    /**
     * 1.5 times the item size, truncated, so 85 gives 127.
     */
    override val spanOffset: Int get() = (itemSpacing * 1.5f).toInt()
    /**
     * Starts at the image height and grows it by one until some pair fits paletteSize items and
     * paletteSize - 1 gaps. With 5 items and height 493 the only pair is 85 and 17, since 5 * 85 +
     * 4 * 17 = 493.
     */
    fun computeLayoutPair(): SizePair<Int, Int> {
        var maxHeight = getImageHeight()
        var candidateMap = buildSizeCandidates(
            paletteSize,
            paletteSize - 1,
            maxHeight
        )
        while (candidateMap.isEmpty()) {
            candidateMap = buildSizeCandidates(
                paletteSize,
                paletteSize - 1,
                ++maxHeight
            )
        }
        val bestEntry = candidateMap.entries.minWithOrNull(CandidateSelector())!!
       return  SizePair(bestEntry.key, bestEntry.value) }
    /**
     * Picks the smallest signed item minus gap; equal differences compare as equal, which leaves
     * the earlier entry with the smaller key.
     */
    class CandidateSelector: Comparator<Map.Entry<Int, Int>> {
        override fun compare(a: Map.Entry<Int, Int>, b: Map.Entry<Int, Int>): Int {
            val subA = a.key - a.value
            val subB = b.key - b.value
            return if (subA!= subB) {
                subA.compareTo(subB)
            } else {
                (abs(a.key - a.value)).compareTo(abs(b.key -  b.value))
            }
        }
    }
    /**
     * Returns item size to gap, in ascending key order. Together, a >= b * 5 and b >= a / 5 mean b
     * equals a / 5 by integer division, so items run from five times the gap to that plus four.
     */
    open fun buildSizeCandidates(countAxis: Int, perItemSpace: Int,limit: Int
    ): LinkedHashMap<Int, Int> {
        val out = LinkedHashMap<Int, Int>()
        // stop once the items alone no longer fit into the limit
        var a = 0
        while (a * countAxis <= limit) {
            // remainder after “a * countAxis”
            val rem = limit - a * countAxis
            // the remainder has to split evenly into the gaps
            if (rem % perItemSpace == 0) {
                // An item size of zero is skipped even when the whole limit splits into gaps.
                if (a > 0) {
                    val b = rem / perItemSpace
                    // item about five times the gap; outside micro mode the gap must exceed 2
                    if (b > 0 && a >= b * 5 && b >= a / 5) {
                        if (!micro && b > 2) {
                            out[a] = b
                        } else if (micro) {
                            out[a] = b
                        }
                     }
                }
            }
            a++
        }
        return out
    }
    /**
     * The items and the gaps between them take totalLength; for 85 and 17 with 5 items the sum is
     * 425 + 68 = 493, and the image height is set to that when it differs.
     */
    final override fun onSetupComplete() {
        val itemsLength = itemSpacing*paletteSize
        val totalSpacing = spacing * (paletteSize-1)
        val totalLength = itemsLength + totalSpacing
        if (totalLength != getImageHeight()) {
            imageView.apply {
                val lp = layoutParams
                lp.height = totalLength
                layoutParams = lp
                // FIT_XY stretches the image to the new height without keeping its aspect ratio.
                scaleType = ImageView.ScaleType.FIT_XY
                requestLayout()
            }

        }
    }
    /**
     * Open default: a vertical LinearLayoutManager.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
       return LinearLayoutManager(context)
    }
}
