/*
 * Provides stateless dialog listeners that only dismiss the dialog, so one instance may serve any
 * number of dialogs.
 */
package app.pickimage

import android.content.DialogInterface

/** Closes a dialog when it is cancelled: the link dialog and the promo code dialog. */
class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = dialog.dismiss()
}

/** The promo code dialog's name for [DialogCancelListener]. */
typealias PromoCancelListener = DialogCancelListener

/** Closes a dialog from its button. */
class DismissClickListener : DialogInterface.OnClickListener {
    /**
     * Every button does the same, whatever which says.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
