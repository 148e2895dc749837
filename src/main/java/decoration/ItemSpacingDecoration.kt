/*
 * Gives every list item equal 4dp insets on all sides, so neighbouring items end up 8dp apart.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import units.DisplayUnits

/** Puts a 4dp gap on each side of every item of a list. */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * The dp value is converted to pixels once, when the decoration is built.
     */
    private val space = DisplayUnits.dpToPx(4)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
