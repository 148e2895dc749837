/*
 * A 15-slot side-canvas palette with a reversed right-to-left gradient behind the list, and
 * spacing scaled from the layout size.
 */
package palette.layouts

import android.graphics.drawable.GradientDrawable
import app.dialogs.PaletteGradient
import app.palette.ui.SideCanvasView
import palette.view.PaletteParams

class SparseRightLeftLayout(params: PaletteParams) : SideCanvasView(params) {

    override val paletteSize: Int
        get() = 15

    override fun onPaletteListChanged(list: List<Int>) {
        binding.paletteList.background = PaletteGradient.makeGradient(list.toIntArray().reversed().toIntArray(), GradientDrawable.Orientation.RIGHT_LEFT)
    }

    override val itemSpacing: Int
        get() = when (this.micro) {
            true -> this.layoutSize / 25
            // Integer division: a 1000 px non-micro layout gives spacing 50, while micro mode
            // divides by 25.
            false -> this.layoutSize / 20
        }

    override val spanOffset: Int
        get() = (this.itemSpacing * 1.5).toInt()

    override val isSpecialLayout: Boolean
        get() = false
}
