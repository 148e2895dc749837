/*
 * Sizes the move view to half of preferredSize, as its parent does, and also sets its corner
 * radius to zero.
 */
package app.palette.ui2

import android.view.ViewGroup
import palette.view.PaletteParams

class ShotPaletteCircleView(params: PaletteParams) : ShotPaletteView(params) {

    override fun onSetupComplete() {
        moveViewSize = (preferredSize * 0.5).toInt()
        (binding.moveView.layoutParams as ViewGroup.LayoutParams).apply {
            binding.moveView.setRadius(0.0F)
        }.also {
            binding.moveView.layoutParams = it
        }
    }
}
