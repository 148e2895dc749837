package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.ExportDialog

class ExportDialogCancelClickListener(private val dialog: ExportDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
// With no callback set, the share click does nothing.
dialog.callback?.onShare()
    }
}
