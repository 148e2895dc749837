/*
 * On click, shows a dialog asking for a link. It inflates an input field, prefills it with the
 * text of the clipboard's first item, wires OK to UrlDialogClickListener with that field, and
 * wires cancel to DialogCancelListener. Nothing happens without a main activity.
 */
package app.listeners

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.databinding.FrameInputBinding
import app.pickimage.DialogCancelListener
import app.pickimage.UrlDialogClickListener
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.views.StartFragment

class LinkInputDialogClickListener(private val fragment: StartFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.mainActivity()?.let {
            // The view is inflated against the window root only for layout params and is not
            // attached, since the dialog takes the view itself.
            val inputBinding = FrameInputBinding.inflate(
                LayoutInflater.from(it),
                it.window.decorView.rootView as ViewGroup,
                false
            )
            AlertDialog.Builder(it).run {
                setTitle(it.getString(R.string.hint_link_title))
                setView(inputBinding.root)
                val clipboard = it.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val clip = clipboard.primaryClip
                // Prefill the field with the clipboard's first item, if any.
                val text = clip?.run {
                    // An empty clipboard, or a first item with no text, prefills an empty string.
                    getItemAt(0)?.text?.toString() ?: ""
                } ?: ""
                inputBinding.input.setText(text)
                setPositiveButton(R.string.ok, UrlDialogClickListener(it, inputBinding))
                setOnCancelListener(DialogCancelListener())
                show()
            }
        }
    }
}
