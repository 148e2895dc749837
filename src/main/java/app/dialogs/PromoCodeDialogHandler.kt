/*
 * Click handler for the redeem promo dialog. It inflates the promo input layout, wraps it in a
 * binding, fills the field with clipboard text, and wires OK and cancel to the promo listeners.
 */
package app.dialogs

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.databinding.FrameInputAltBinding
import app.pickimage.PromoCancelListener
import app.pickimage.PromoDialogClickListener
import lookup.ViewLookup
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.google.android.material.textfield.TextInputEditText

class PromoCodeDialogHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.redeem_promo))
        // The window's root view supplies layout parameters only; with attachToRoot false the view
        // is not attached and is handed to the dialog.
        val view = LayoutInflater.from(activity).inflate(
            R.layout.input_promo,
            activity.window.decorView.rootView as ViewGroup,
            false
        )
        // Throws a NullPointerException naming the view ID if the layout has no input view, so the
        // failure happens here rather than later.
        val input = ViewLookup.find(R.id.input, view) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.input)
            )
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        val layout = view as FrameLayout
        val binding = FrameInputAltBinding(layout, input)
        builder.setView(layout)
        val text = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        // Uses the first clip item's text; an empty clipboard or one without text gives an empty
        // field.
        val clip = text.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        input.setText(clip)
        builder.setPositiveButton(R.string.ok, PromoDialogClickListener(binding, activity))
        builder.setOnCancelListener(PromoCancelListener())
        builder.show()
    }
}
