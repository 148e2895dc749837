/*
 * Shows the transBar, toolbar and closeToolbar views of a PaletteFragment, mirroring
 * HideControlsClickListener, with true passed to each ViewUtils.show call.
 */
package app.listeners

import android.view.View
import utils.ViewUtils
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class ShowControlsClickListener(private val fragment: PaletteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            ViewUtils.show(binding.transBar, true)
            ViewUtils.show(binding.toolbar, true)
            ViewUtils.show(binding.closeToolbar, true)
        }
    }
}
