/*
 * On click, builds a rate dialog from the main activity and shows it as a RateDialog, using the
 * builder's context.
 */
package app.listeners

import android.view.View
import app.dialogs.buildRateDialog
import app.dialogs.RateDialog
import color.palette.pantone.photo.editor.ui.views.StartFragment

class StartFragmentDialogClickListener(private val fragment: StartFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.mainActivity()?.let {
            val builder = it.buildRateDialog()
            RateDialog(builder.context, builder).show()
        }
    }
}
