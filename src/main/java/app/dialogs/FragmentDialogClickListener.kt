/*
 * Dialog click listener that opens the purchase screen, and does nothing if the fragment currently
 * has no activity.
 */
package app.dialogs

import android.content.DialogInterface
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class FragmentDialogClickListener(private val fragment: PaletteFragment) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
        fragment.mainActivity()?.showPurchaseScreen()
    }
}
