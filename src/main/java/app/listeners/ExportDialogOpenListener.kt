/*
 * Shows the palette fragment's export dialog, creating it on the first click and keeping it in
 * exportDialog so later clicks reuse the same instance.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import color.palette.pantone.photo.editor.ui.views.ExportDialog
import color.palette.pantone.photo.editor.ui.views.PaletteFragment

class ExportDialogOpenListener(private val fragment: PaletteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            val dialog = exportDialog ?: ExportDialog().apply { exportDialog = this }
            // A dialog that is already added is skipped, so repeated clicks do not add it twice.
            // Otherwise it is added through the child fragment manager under its own current tag.
            if (!dialog.isAdded) exportDialog?.let { export ->
                val manager: FragmentManager = childFragmentManager
                val tag = exportDialog!!.tag
                try {
                    val transaction: FragmentTransaction = manager.beginTransaction()
                    transaction.add(export, tag)
                    transaction.commitAllowingStateLoss()
                } catch (e: IllegalStateException) {
                    // state already saved; the dialog is not shown
                }
            }
        }
    }
}
