/*
 * Shows an image above a palette list whose item width and gap width are chosen so that
 * paletteSize items and the gaps between them fill a width exactly. itemSizes searches widths from
 * imageWidth upward with buildSizeMap and keeps the pair with the smallest gap, which spanOffset
 * and spacing expose. onSetupComplete then resizes the image to the resulting list width and
 * places the list according to the room left below the image. setupViews must run before anything
 * reads binding.
 */
package app.palette.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.utils.views.MyDisabledRecyclerView
import color.palette.pantone.photo.editor.utils.views.SizeAwareImageView
import app.databinding.ColorItemBinding
import palette.view.PaletteParams
import lookup.ViewLookup

abstract class BottomPaletteView(params: PaletteParams) : PaletteBaseView(params) {

    final override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.bottom, this)
        var missingId = R.id.image
        val image = ViewLookup.find(R.id.image, this) as SizeAwareImageView?
        if (image != null) {
            missingId = R.id.palette_list
            val paletteList = ViewLookup.find(R.id.palette_list, this) as MyDisabledRecyclerView?
            if (paletteList != null) {
                missingId = R.id.white_layout
                val whiteLayout = ViewLookup.find(R.id.white_layout, this)
                if (whiteLayout != null) {
                    binding = ColorItemBinding(this, whiteLayout, paletteList, image)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override val spanOffset: Int
        get() = itemSizes.first

    final override val spacing: Int get() = itemSizes.second

    // Widens the target width until it splits evenly into items and gaps
    val itemSizes: Pair<Int, Int>
        get() {
            var width = imageWidth
            // This is the number of gaps between items. paletteSize must be at least 2, since a
            // gap count of 0 makes the modulo in buildSizeMap throw ArithmeticException.
            val otherSize = paletteSize - 1
            var sizeCalculations = buildSizeMap(paletteSize, otherSize, width)
            while (sizeCalculations.isEmpty()) {
                width++
                sizeCalculations = buildSizeMap(paletteSize, otherSize, width)
            }
            // The loop above leaves the map non-empty, so the non-null assertion holds. The gap
            // shrinks as the item width grows, so the smallest gap belongs to the widest item. The
            // search reruns on every read of this getter.
            val selected: MutableMap.MutableEntry<Int, Int> = sizeCalculations.entries.minWithOrNull(EntryValueSelector())!!
            return Pair(selected.key, selected.value)
        }

    // Maps every item size that leaves a whole gap size to that gap size
    fun buildSizeMap(itemCount: Int, gapCount: Int, width: Int): LinkedHashMap<Int, Int> {
        val sizeCalculations = linkedMapOf<Int, Int>()
        // Three density-independent pixels in physical pixels, truncated; at density 2 this is 6.
        val minMargin = (3*Resources.getSystem().displayMetrics.density).toInt()
        var j = 0
        while (true) {
            // Candidate item widths j run from 0 up to width/itemCount.
            if (itemCount * j > width) break
            val leftoverWidth = width - (itemCount * j)
            if (leftoverWidth % gapCount == 0) {
                // j is the item width.
                val gapWidth = leftoverWidth / gapCount
                if (j > 0 && gapWidth > 0 && j >= gapWidth * 3) { //items at least three times as wide as the gaps
                    when {
                        // Take 5 items, 4 gaps and width 100: only j=16 qualifies, with gap 5
                        // (16*5+4*5=100). Micro mode keeps it. Otherwise, at density 2 the gap
                        // must exceed 6, so the map stays empty and itemSizes retries at 101.
                        !micro && gapWidth > minMargin -> sizeCalculations[j] = gapWidth
                        micro -> sizeCalculations[j] = gapWidth
                    }
                }
            }
            j++
        }
        return sizeCalculations
    }

    final override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The context-only constructor lays items out vertically.
        return LinearLayoutManager(context)
    }
    final override fun onSetupComplete() {
        // This is the total list width, e.g. five items of 16 with gaps of 5 give 100. When
        // itemSizes had to widen past imageWidth the two differ, and the image is stretched with
        // FIT_XY so it matches the list.
        val myListSize = (spanOffset * paletteSize) + ((paletteSize - 1) * spacing)
        if (myListSize != imageWidth) {
            val params = imageView.layoutParams
            params.width = myListSize
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.requestLayout()
        }
        if (!micro) {
            binding.image.also {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                it.layoutParams = params
            }
        }
        // When the space under the image exceeds itemSpacing, the list keeps its constraints with
        // a zero top margin; otherwise it is pinned to the parent's bottom.
        val freeSpace = preferredSize - imageHeight
        if(freeSpace > itemSpacing){
            val constrains = ConstraintSet()
            constrains.clone(this)
            constrains.setMargin(R.id.palette_list, ConstraintSet.TOP,  0)
            constrains.applyTo(this)

        }else {
            binding.paletteList.also {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.layoutParams = params
            }
        }
        // The top padding equals the gap width.
        binding.paletteList.setPadding(0, spacing, 0, 0)

    }

    override val itemSpacing: Int
        get() = (spanOffset * 1.5f).toInt()

    override val orientation: Int
        get() = LinearLayoutManager.HORIZONTAL
    override val layout: Int
        get() = R.layout.bottom
    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val moveView: View? get() = binding.paletteList
    override val whiteLayout: View? get() = binding.separator
    final override val imageView: SizeAwareImageView get() = binding.image
    override val paletteList: RecyclerView get() = binding.paletteList

    lateinit var binding: ColorItemBinding

    /**
     * Orders entries by their value, the gap width, so the smallest gap that qualifies is chosen.
     */
    class EntryValueSelector: Comparator<Map.Entry<Int, Int>> {
        override fun compare(a: Map.Entry<Int, Int>, b: Map.Entry<Int, Int>): Int {
            return a.value.compareTo(b.value)
        }
    }
}
