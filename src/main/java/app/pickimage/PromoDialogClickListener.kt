/*
 * Dialog button listener that dismisses the dialog, then opens with ACTION_VIEW a URL made by
 * appending the text typed in the input field to the localized promo_link string.
 */
package app.pickimage

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.databinding.FrameInputAltBinding
import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity

internal class PromoDialogClickListener(
    private val binding: FrameInputAltBinding,
    private val activity: MainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The input is appended exactly as typed; empty input opens the bare promo_link.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(PaletteUtils.getLocalizedString(R.string.promo_link) + binding.input.text)
            )
        )
    }
}
