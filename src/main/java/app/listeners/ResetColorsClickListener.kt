/*
 * Empties the host activity's picked colors, then asks the view model to regenerate the palette
 * with true. A missing activity throws at !!.
 */
package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class ResetColorsClickListener(private val fragment: PaletteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mainActivity()!!.pickedColors = intArrayOf()
        fragment.viewModel.regeneratePalette(true)
    }
}
