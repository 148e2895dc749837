package app.pickimage

import android.content.DialogInterface

/** Closes the link dialog when it is cancelled. */
class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = dialog.dismiss()
}

/** Closes the promo code dialog when it is cancelled. */
class PromoCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = dialog.dismiss()
}

/** Closes a dialog from its button. */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
