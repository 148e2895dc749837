/*
 * A bottom-canvas palette that changes only the list background, using a reversed right-to-left
 * gradient.
 */
package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.BottomCanvasView
import palette.view.PaletteParams

class SimpleRightLeftLayout(params: PaletteParams) : BottomCanvasView(params) {


    override fun onPaletteListChanged(list: List<Int>) {
        // Reversal turns [a, b, c] into [c, b, a] before the gradient is built.
        binding.paletteList.background = PaletteGradient.makeGradient(list.toIntArray().reversed().toIntArray(), GradientDrawable.Orientation.RIGHT_LEFT)
    }

    override val isSpecialLayout: Boolean
        get() = false
}
