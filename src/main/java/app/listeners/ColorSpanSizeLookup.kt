/*
 * Tells the grid how many of its columns each adapter row spans, based on the row's view type.
 */
package app.listeners

import androidx.recyclerview.widget.GridLayoutManager
import app.palette.ExtractedColorAdapter

/** Header rows fill the colours grid's three columns; colour rows take one each. */
class ColorSpanSizeLookup(private val adapter: ExtractedColorAdapter) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Example: a header at position 0 spans all 3 columns, and the colours after it fill 3 per
     * row.
     */
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == HEADER_TYPE) SPAN_COUNT else 1

    private companion object {
        /** The adapter's view type for header rows. */
        const val HEADER_TYPE = 0
        const val SPAN_COUNT = 3
    }
}
