/*
 * Click handler that makes its position the selected color in a ColorPaletteAdapter, turns on the
 * adapter's auto-size flag, then redraws every item.
 */
package app.palette

import android.view.View

class ColorItemClickListener(
    val adapter: ColorPaletteAdapter,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val colors = adapter.colors
        adapter.autoSizeText = true
        adapter.selectedPosition = position
        adapter.colors = colors
        adapter.notifyDataSetChanged()
    }
}
