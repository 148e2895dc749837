package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.BottomCanvasView
import bh.k_2
import bh.t_2
import palette.view.PaletteParams

class SimpleRightLeftLayout(params: PaletteParams) : BottomCanvasView(params) {


    /**
     * Same right-to-left gradient background as the other right-left layouts; all sizing is
     * inherited from BottomCanvasView.
     */
    override fun onPaletteListChanged(list: MutableList<Int>) {
        binding.paletteList.background = PaletteGradient.makeGradient(t_2.Z(k_2.C(t_2.Z(list))), GradientDrawable.Orientation.RIGHT_LEFT)
    }

    override val isSpecialLayout: Boolean
        get() = false
}
