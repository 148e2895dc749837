/*
 * Toggles the moveGrid layout of a PaletteFragment. Any state other than VISIBLE, meaning
 * INVISIBLE or GONE, leads to show, and VISIBLE leads to hide, each with true passed.
 */
package app.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import utils.ViewUtils
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class MoveGridToggleListener(private val fragment: PaletteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val moveGrid: ConstraintLayout = fragment.binding.moveGrid
        if (fragment.binding.moveGrid.visibility != View.VISIBLE) ViewUtils.show(moveGrid, true)
        else ViewUtils.hide(moveGrid, true)
    }
}
