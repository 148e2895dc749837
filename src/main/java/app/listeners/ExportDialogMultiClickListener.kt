package app.listeners

import android.view.View
import color.palette.pantone.photo.editor.ui.views.ExportDialog
import com.google.android.material.textfield.o_2

// Mode 0 notifies the export dialog's callback; any other mode forwards to the text field helper.
class ExportDialogMultiClickListener(private val target: Any, private val mode: Int) :
        View.OnClickListener {
    /**
     * The target must be an ExportDialog for mode 0 and an o_2 otherwise, or the cast throws. A
     * null callback makes mode 0 do nothing.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> (target as ExportDialog).let {
                it.callback?.onExtractColors()
            }
            else -> (target as o_2).u()
        }
    }
}
