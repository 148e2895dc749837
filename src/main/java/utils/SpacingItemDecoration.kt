/*
 * Spacing goes before each item except perhaps the first, and after only the last, so gaps never
 * double.
 */
package utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves spacing pixels between the count items of a list running in orientation; with
 * includeStart or includeEnd also before the first or after the last item.
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val count: Int,
    private val orientation: Int,
    private val includeStart: Boolean,
    private val includeEnd: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, as during removal, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position > 0 || includeStart) spacing else 0
        // With spacing 8, count 3 and only includeEnd, item 0 gets 0/0, item 1 gets 8/0 and item 2
        // gets 8/8; count must equal the adapter's size.
        val after = if (position == count - 1 && includeEnd) spacing else 0
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(before, 0, after, 0)
        else outRect.set(0, before, 0, after)
    }
}
