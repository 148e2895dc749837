package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.AnchorPaletteView
import bh.k_2
import bh.t_2
import color.palette.pantone.photo.editor.R
import palette.view.PaletteParams

class RightLeftGradientLayout(params: PaletteParams) : AnchorPaletteView(params) {

    override val paletteItemLayout: Int
        get() = R.layout.palette_item

    override val isSpecialLayout: Boolean
        get() = false

    /**
     * Rebuilds the list background as a right-to-left gradient of the new colors each time the
     * palette list changes.
     */
    override fun onPaletteListChanged(list: MutableList<Int>) {
        binding.paletteList.background = PaletteGradient.makeGradient(t_2.Z(k_2.C(t_2.Z(list))), GradientDrawable.Orientation.RIGHT_LEFT)
    }
}
