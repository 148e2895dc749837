/*
 * Dialog button listener that opens the localized insta_link string as a URL with an ACTION_VIEW
 * intent, letting the system pick the handling app; which button was pressed is ignored.
 */
package app.pickimage

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import color.palette.pantone.photo.editor.PaletteUtils
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity

internal class InstaLinkClickListener(private val activity: MainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(PaletteUtils.getLocalizedString(R.string.insta_link))
            )
        )
    }
}
