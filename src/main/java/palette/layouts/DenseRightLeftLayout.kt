/*
 * A 15-slot bottom-canvas palette whose list background is a reversed right-to-left gradient, with
 * spacing derived from the span offset.
 */
package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.BottomCanvasView
import palette.view.PaletteParams

class DenseRightLeftLayout(params: PaletteParams) : BottomCanvasView(params) {

    override val paletteSize: Int
        get() = 15

    override val itemSpacing: Int
        get() = (this.spanOffset * 1.5).toInt()

    override fun onPaletteListChanged(list: List<Int>) {
        binding.paletteList.background = PaletteGradient.makeGradient(list.toIntArray().reversed().toIntArray(), GradientDrawable.Orientation.RIGHT_LEFT)
    }

    override val isSpecialLayout: Boolean
        get() = false

    override val spanOffset: Int
        get() = when (this.micro) {
            // Micro mode divides by 25 instead of 18, giving a tighter offset; integer division
            // drops any remainder.
            true -> this.layoutSize / 25
            false -> this.layoutSize / 18
        }
}
