/*
 * Click handler that copies its stored color string to the clipboard through the owning adapter's
 * activity, passing the color_copied string resource.
 */
package app.palette

import android.view.View
import color.palette.pantone.photo.editor.R

class ColorCopyClickListener(
    val owner: ExtractedColorAdapter,
    val value: String,
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.activity.copyToClipboard(R.string.color_copied, value)
    }
}
