/*
 * Click handler that opens an alert dialog showing the extended info text from resources, with one
 * button labelled cancel that uses DismissClickListener.
 */
package app.dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.pickimage.DismissClickListener
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity

class ExtendedInfoDialogHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.extended_info))
        builder.setPositiveButton(R.string.cancel, DismissClickListener())
        builder.show()
    }
}
