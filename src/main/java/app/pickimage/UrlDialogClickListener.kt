/*
 * Dialog button listener that reads the URL typed into the input field and passes it to startCrop
 * only when all three checks pass. URLUtil must accept it, it must end in png, jpg, jpeg, webp or
 * gif, and PaletteHelper.isConnected must report a connection. Otherwise the wrong-link toast is
 * shown.
 */
package app.pickimage

import android.content.DialogInterface
import android.net.Uri
import android.webkit.URLUtil
import app.databinding.FrameInputBinding
import app.utils.PaletteHelper
import utils.ToastUtils
import color.palette.pantone.photo.editor.R
import color.palette.pantone.photo.editor.ui.activity.MainActivity

internal class UrlDialogClickListener(
    private val activity: MainActivity,
    private val binding: FrameInputBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val url = binding.input.text.toString()
        // The catch covers startCrop, which has no exception guard of its own, and shows the same
        // wrong-link toast.
        try {
            if (URLUtil.isValidUrl(url) && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(
                    ".jpeg"
                ) || url.endsWith(".webp") || url.endsWith(".gif")) && PaletteHelper.isConnected(
                    activity
                )
            ) {
                activity.startCrop(Uri.parse(url))
            } else {
                ToastUtils.showToast(activity, R.string.wrong_link)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(activity, R.string.wrong_link)
        }
    }
}
