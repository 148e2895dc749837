/*
 * Each column gap is split between the two neighbouring items, so every column keeps an equal
 * width.
 */
package utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spaces the items of a grid of spanCount columns evenly: spacing pixels between columns and
 * rows and around the edges.
 */
class GridSpacingDecoration(private val spanCount: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams
        // A staggered grid places items by span rather than by position, so its spanIndex is used.
        val column = if (params is StaggeredGridLayoutManager.LayoutParams) params.spanIndex
        else parent.getChildAdapterPosition(view) % spanCount
        // With spanCount 3 and spacing 12, the columns get left/right 12/4, 8/8 and 4/12, so each
        // gap sums to 12.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets top spacing; each item's bottom spacing separates the rows.
        if (parent.getChildAdapterPosition(view) < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
