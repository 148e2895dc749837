/*
 * An anchor palette view whose list background becomes a right-to-left gradient of the palette
 * colors in reverse order.
 */
package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.AnchorPaletteView
import color.palette.pantone.photo.editor.R
import palette.view.PaletteParams

class RightLeftGradientLayout(params: PaletteParams) : AnchorPaletteView(params) {

    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val isSpecialLayout: Boolean
        get() = false

    override fun onPaletteListChanged(list: List<Int>) {
        // Reversing first means [a, b, c] is passed as [c, b, a].
        binding.paletteList.background = PaletteGradient.makeGradient(list.toIntArray().reversed().toIntArray(), GradientDrawable.Orientation.RIGHT_LEFT)
    }
}
