/*
 * Hides the transBar, toolbar and closeToolbar views of a PaletteFragment in one click, passing
 * true to each ViewUtils.hide call. ShowControlsClickListener reverses this.
 */
package app.listeners

import android.view.View
import utils.ViewUtils
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class HideControlsClickListener(private val fragment: PaletteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            ViewUtils.hide(binding.transBar, true)
            ViewUtils.hide(binding.toolbar, true)
            ViewUtils.hide(binding.closeToolbar, true)
        }
    }
}
