package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.SideCanvasView
import bh.k_2
import bh.t_2
import palette.view.PaletteParams

class SparseRightLeftLayout(params: PaletteParams) : SideCanvasView(params) {

    override val paletteSize: Int
        get() = 15

    override fun onPaletteListChanged(list: MutableList<Int>) {
        binding.paletteList.background = PaletteGradient.makeGradient(t_2.Z(k_2.C(t_2.Z(list))), GradientDrawable.Orientation.RIGHT_LEFT)
    }

    /**
     * Integer division: a layoutSize of 1000 gives 40 in micro mode or 50 otherwise, so spanOffset
     * becomes 60 or 75.
     */
    override val itemSpacing: Int
        get() = when (this.micro) {
            true -> this.layoutSize / 25
            false -> this.layoutSize / 20
        }

    override val spanOffset: Int
        get() = (this.itemSpacing * 1.5).toInt()

    override val isSpecialLayout: Boolean
        get() = false
}
